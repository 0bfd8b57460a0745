package app.printer

internal suspend fun ConnectedNotifier(connection: PrinterConnection, sessionId: String) {

    // Only sends the "Connected" status text to the given session.
    connection.sendStatus(sessionId, "Connected")
}
