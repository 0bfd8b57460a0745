/*
 * Turns a Bluetooth device exception into one error text, logs it, sends it as the error for msgId
 * and then finishes that message.
 */
package app.printer

import com.jalmetra.jsprintmanager.LogsDataStoreHelper

internal class BluetoothErrorReporter(
    private val error: Exception,
    private val wsManager: PrinterConnection,
    private val msgId: String
) {
    suspend fun report() {
        val text = buildString {
            append("Bluetooth device error: ")
            append(error.message)
        }
        LogsDataStoreHelper.log(text, wsManager.context)
        wsManager.sendError(msgId, text)
        wsManager.finish(msgId)
    }
}
