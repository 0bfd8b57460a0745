/*
 * Returns the single WSMessageLastSerializer instance on every call.
 */
package app.printer;

import kotlinx.serialization.KSerializer;

public final class WSMessageLastCompanion {
    public final KSerializer serializer() {
        return WSMessageLastSerializer.INSTANCE;
    }
}
