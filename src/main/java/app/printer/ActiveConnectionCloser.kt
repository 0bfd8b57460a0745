package app.printer

internal class ActiveConnectionCloser(
    private val msgId: Long,
    private val address: String
) {
    suspend fun close() {
        // first throws NoSuchElementException when no connection has this name.
        val conn = WSActiveConnections.connections.first { it.name == address }
        conn.manager.close(msgId)
    }
}
