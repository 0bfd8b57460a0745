package callbacks

import app.printer.PrintDeviceSession
import app.printer.PrinterConnection
import app.printer.TcpErrorLogger
import kotlinx.coroutines.runBlocking

/**
 * A TCP session's `onFailure`: logs and sends "TCP comm error: …" for [msgId] and closes that job,
 * whose closer disconnects [session]. [id] is the number the merged lambda had (18).
 */
internal class TcpFailureHandler(
    private val session: PrintDeviceSession,
    private val wsManager: PrinterConnection,
    private val msgId: String,
    private val id: Int
) : (String) -> Unit {
    override fun invoke(message: String) = runBlocking { TcpErrorLogger(Exception(message), wsManager, msgId) }
}
