/*
 * Reports a failed Bluetooth bidi setup: the error text is logged, sent back as the error for
 * msgId, and then that message is finished.
 */
package app.printer

import com.jalmetra.jsprintmanager.LogsDataStoreHelper

internal class BidiErrorReporter(
    private val error: Exception,
    private val wsManager: PrinterConnection,
    private val msgId: String
) {
    suspend fun report() {
        val text = buildString {
            append("Could not create Bluetooth bidi communication. Error: ")
            // A null exception message is appended as the literal text "null".
            append(error.message)
        }
        LogsDataStoreHelper.log(text, wsManager.context)
        wsManager.sendError(msgId, text)
        wsManager.finish(msgId)
    }
}
