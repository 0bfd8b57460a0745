/*
 * Returns the shared WSMessageBTListSerializer instance whenever a serializer is requested.
 */
package app.printer;

import kotlinx.serialization.KSerializer;

public final class WSMessageBTListCompanion {
    public final KSerializer serializer() {
        return WSMessageBTListSerializer.INSTANCE;
    }
}
