/*
 * Hands back the shared LogEntry serializer object on every call.
 */
package app.printer;

import kotlinx.serialization.KSerializer;

public final class LogEntryCompanion {
    public final KSerializer serializer() {
        return LogEntrySerializer.INSTANCE;
    }
}
