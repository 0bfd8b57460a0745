/*
 * Hands out the shared LicensedOriginSerializer instance for LicensedOrigin values.
 */
package app.printer;

import kotlinx.serialization.KSerializer;

public final class LicensedOriginCompanion {
    public final KSerializer serializer() {
        return LicensedOriginSerializer.INSTANCE;
    }
}
