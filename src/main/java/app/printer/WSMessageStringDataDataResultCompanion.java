/*
 * Returns the shared WSMessageStringDataDataResultSerializer so callers can encode and decode that
 * message type.
 */
package app.printer;

import kotlinx.serialization.KSerializer;

public final class WSMessageStringDataDataResultCompanion {
    public final KSerializer serializer()
    {
        return WSMessageStringDataDataResultSerializer.INSTANCE;
    }
}
