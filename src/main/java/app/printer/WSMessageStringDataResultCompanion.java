/*
 * Returns the shared WSMessageStringDataResultSerializer instance as a KSerializer.
 */
package app.printer;

import kotlinx.serialization.KSerializer;

public final class WSMessageStringDataResultCompanion {
    public final KSerializer serializer() {
        return WSMessageStringDataResultSerializer.INSTANCE;
    }
}
