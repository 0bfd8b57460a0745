/*
 * Concrete subclass of BufferedBytes that adds nothing, so it can be instantiated.
 */
package app.printer;

public final class BufferedBytesImpl extends BufferedBytes {
}
