package app.printer

import kotlinx.coroutines.runBlocking

/**
 * A TCP session's `errorHolder`: once the device's streams are open, sends the message [msgId] the
 * status "Connected". It runs on the socket's thread, so it blocks until the status is sent.
 * [id] is the number the merged lambda had; this class is lambda 1 only.
 */
internal class BlockingDispatch(
    private val wsManager: PrinterConnection,
    private val msgId: String,
    private val id: Int
) : () -> Unit {
    override fun invoke() = runBlocking { ConnectedNotifier(wsManager, msgId) }
}
