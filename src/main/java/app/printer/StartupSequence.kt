package app.printer

import com.jalmetra.jsprintmanager.LogsDataStoreHelper

class StartupSequence(
    private val manager: PrinterConnection,
    private val message: String,
    private val msgId: String,
) {
    /**
     * Logs first, then hands the message to the manager and finishes that message.
     */
    suspend fun run() {
        LogsDataStoreHelper.log(message, manager.context)
        manager.handleMessage(msgId, message)
        manager.finish(msgId)
    }
}
