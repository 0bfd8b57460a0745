package callbacks

import app.printer.PrinterConnection
import app.printer.reportTcpError
import kotlinx.coroutines.runBlocking

/**
 * A TCP session's `onFailure`: logs and sends "TCP comm error: …" for [msgId] and closes that job,
 * whose closer disconnects the session's device.
 */
internal class TcpFailureHandler(
    private val wsManager: PrinterConnection,
    private val msgId: String
) : (String) -> Unit {
    override fun invoke(message: String) = runBlocking { reportTcpError(Exception(message), wsManager, msgId) }
}
