/*
 * Reports a failed IPP send: the text names the target device URI and the exception message, is
 * logged, sent as the error for msgId, and the message is then finished.
 */
package app.printer

import com.jalmetra.jsprintmanager.IPPMessage
import com.jalmetra.jsprintmanager.LogsDataStoreHelper

internal class IppSendErrorReporter(
    private val ippMessage: IPPMessage,
    private val error: Exception,
    private val wsManager: PrinterConnection,
    private val msgId: String
) {
    suspend fun report() {
        // A null exception message shows up as "null" inside this template.
        val text = "Could not send IPP message to the device URI (${ippMessage.deviceUri}). Error: ${error.message}"
        LogsDataStoreHelper.log(text, wsManager.context)
        wsManager.sendError(msgId, text)
        wsManager.finish(msgId)
    }
}
