/*
 * Gives callers an instance method that hands back the one shared IPPMessage serializer object.
 */
package app.printer;

import kotlinx.serialization.KSerializer;

public final class IppMessageCompanion {
    /**
     * Returns the shared IppMessageSerializer singleton.
     */
    public final KSerializer serializer() {
        return IppMessageSerializer.INSTANCE;
    }
}
