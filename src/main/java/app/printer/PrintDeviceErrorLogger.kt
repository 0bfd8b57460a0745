package app.printer

/** Reports a TCP session that could not be set up (a bad TCPComm): logs, sends the error, finishes msgId. */
internal class PrintDeviceErrorLogger(
    private val error: Exception,
    private val wsManager: PrinterConnection,
    private val msgId: String
) {
    suspend fun report() =
        LogMessageJob(wsManager, "Could not create TCP bidi communication. Error: ${error.message}", msgId).run()
}
