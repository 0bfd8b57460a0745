package app.printer

import com.jalmetra.jsprintmanager.LogsDataStoreHelper

internal suspend fun reportTcpError(exception: Exception, connection: PrinterConnection, msgId: String) {

    val msg = "TCP comm error: ${exception.message}"

    // The message is logged and sent to the client before the job is closed.
    LogsDataStoreHelper.log(msg, connection.context)

    connection.sendError(msgId, msg)

    connection.closeConnection(msgId)
}
