package app.printer

internal suspend fun notifyConnected(connection: PrinterConnection, msgId: String) {

    // Only sends the "Connected" status text for the given message.
    connection.sendStatus(msgId, "Connected")
}
