/*
 * Returns the shared WSMessagePongSerializer used to encode and decode that message type.
 */
package app.printer;

import kotlinx.serialization.KSerializer;

public final class WSMessagePongCompanion {
    public final KSerializer serializer()
    {
        return WSMessagePongSerializer.INSTANCE;
    }
}
