package app.printer;

import kotlinx.serialization.KSerializer;

public final class IppMessageCompanion {
    /**
     * Returns the shared IppMessageDefaultSerializer singleton, not IppMessageSerializer.
     */
    public final KSerializer serializer() {
        return IppMessageDefaultSerializer.INSTANCE;
    }
}
