/*
 * Logs a given text, returns it to the client as the error for msgId, and then finishes that
 * message; PrintDeviceSession uses it when an address is unknown to the sites manager or blocked.
 */
package app.printer

import com.jalmetra.jsprintmanager.LogsDataStoreHelper

internal class LogMessageJob(
    private val wsManager: PrinterConnection,
    private val message: String,
    private val msgId: String
) {
    suspend fun run() {
        LogsDataStoreHelper.log(message, wsManager.context)
        wsManager.sendError(msgId, message)
        wsManager.finish(msgId)
    }
}
