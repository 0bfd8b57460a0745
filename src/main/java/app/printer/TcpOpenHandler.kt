package app.printer

import kotlinx.coroutines.runBlocking

/**
 * A TCP session's `onOpen`: hands each text the device sends over the open connection to the
 * client, as a data message of [msgId]. [id] is the number the merged lambda had (2).
 */
internal class TcpOpenHandler(
    private val wsManager: PrinterConnection,
    private val msgId: String,
    private val id: Int
) : (String) -> Unit {
    override fun invoke(text: String) = runBlocking { wsManager.handleOutgoing(msgId, text) }
}
