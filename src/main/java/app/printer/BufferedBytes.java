/*
 * Abstract base holding a mutable byte array and an int version starting at 1.
 */
package app.printer;

public abstract class BufferedBytes {
  public byte[] bytes;
  public int version = 1;
}
