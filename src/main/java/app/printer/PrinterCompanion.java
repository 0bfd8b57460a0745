package app.printer;

import kotlinx.serialization.KSerializer;

public final class PrinterCompanion {
    /**
     * Always returns the single PrinterSerializer instance, never a new one.
     */
    public final KSerializer serializer() {
        return PrinterSerializer.INSTANCE;
    }
}
