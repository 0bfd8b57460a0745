package app.printer

import kotlinx.coroutines.runBlocking

/**
 * A TCP session's `onData`: hands each text the device sends over the open connection to the
 * client, as a data message of [msgId].
 */
internal class TcpDataHandler(
    private val wsManager: PrinterConnection,
    private val msgId: String
) : (String) -> Unit {
    override fun invoke(text: String) = runBlocking { wsManager.handleOutgoing(msgId, text) }
}
