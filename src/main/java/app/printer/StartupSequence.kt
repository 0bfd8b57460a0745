package app.printer

import com.jalmetra.jsprintmanager.LogsDataStoreHelper

class StartupSequence(
    private val manager: PrinterConnection,
    private val message: String,
    private val tag: String,
) {
    /**
     * Logs first, then hands the message to the manager and finishes the tag.
     */
    suspend fun run() {
        LogsDataStoreHelper.log(message, manager.context)
        manager.handleMessage(tag, message)
        manager.finish(tag)
    }
}
