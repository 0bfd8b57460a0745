package app.printer

import kotlinx.coroutines.runBlocking

/**
 * A TCP session's `onConnected`: once the device's streams are open, sends the message [msgId] the
 * status "Connected". It runs on the socket's thread, so it blocks until the status is sent.
 */
internal class TcpConnectedHandler(
    private val wsManager: PrinterConnection,
    private val msgId: String
) : () -> Unit {
    override fun invoke() = runBlocking { notifyConnected(wsManager, msgId) }
}
