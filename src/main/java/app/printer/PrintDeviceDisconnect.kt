package app.printer

/**
 * Runs after a TCP session's device is disconnected: sends its message the status "Disconnected".
 * The job's end is sent by whoever closed it.
 */
internal class PrintDeviceDisconnect(private val session: PrintDeviceSession) {
    suspend fun run() {
        session.connection.sendStatus(session.id, "Disconnected")
    }
}
