package app.printer

import com.jalmetra.jsprintmanager.LogsDataStoreHelper

internal suspend fun TcpErrorLogger(exception: Exception, connection: PrinterConnection, sessionId: String) {

    val msg = "TCP comm error: ${exception.message}"

    // The message is logged and sent to the session before the session is closed.
    LogsDataStoreHelper.log(msg, connection.context)

    connection.sendError(sessionId, msg)

    connection.closeConnection(sessionId)
}
