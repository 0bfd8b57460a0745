/*
 * Finds the active connection named sessionName and closes message msgId on its manager; first
 * throws NoSuchElementException if no name matches.
 */
package app.printer

internal class ActiveConnectionCloser(
    private val msgId: Long,
    private val sessionName: String
) {
    suspend fun close() {
        val conn = WSActiveConnections.connections.first { it.name == sessionName }
        conn.manager.close(msgId)
    }
}
