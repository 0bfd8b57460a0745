/*
 * Hands back the shared IPPResponse serializer object on every call.
 */
package app.printer;

import kotlinx.serialization.KSerializer;

public final class IppResponseCompanion {
    public final KSerializer serializer() {
        return IppResponseSerializer.INSTANCE;
    }
}
