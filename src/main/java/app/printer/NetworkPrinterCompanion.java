package app.printer;

import kotlinx.serialization.KSerializer;

public final class NetworkPrinterCompanion {
    /**
     * Always returns the single NetworkPrinterSerializer instance, never a new one.
     */
    public final KSerializer serializer() {
        return NetworkPrinterSerializer.INSTANCE;
    }
}
