package app.printer

import com.jalmetra.jsprintmanager.TCPComm
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.Socket

/**
 * The thread of one TCP connection to [comm]. It sets [manager]'s state (2 while it runs, 3 while
 * the socket's streams are open, 0 when it ends) and reports through the manager's callbacks:
 * `onConnected()` once the streams are open, `onData(text)` with each text the device sends (read
 * as UTF-8), and `onFailure(message)` with the error that ends the connection, a device that closes
 * it included. When `manager.reconnectAllowed`, it connects again instead of failing.
 */
class SocketThread(@JvmField val manager: TcpConnectionManager, private val comm: TCPComm) :
    Thread("TCP ${comm.host}:${comm.port}") {

    /** The socket's output while its streams are open; the manager writes to it. */
    @JvmField
    @Volatile
    var outputStream: OutputStream? = null

    @Volatile
    private var socket: Socket? = null

    @Volatile
    private var stopped = false

    init {
        isDaemon = true
    }

    override fun run() {
        while (!stopped) {
            setState(2)
            val error = try {
                serve()
                "The device closed the connection"
            } catch (e: IOException) {
                e.message ?: e.toString()
            }
            outputStream = null
            if (stopped) break
            if (!manager.reconnectAllowed) {
                setState(0)
                @Suppress("UNCHECKED_CAST")
                (manager.onFailure as ((String) -> Unit)?)?.invoke(error)
                break
            }
            try {
                sleep(RECONNECT_DELAY_MS)
            } catch (e: InterruptedException) {
                break
            }
        }
    }

    /** Connects and hands on what the device sends until it closes the connection. */
    private fun serve() {
        Socket(comm.host, comm.port).use { s ->
            socket = s
            if (stopped) return
            val input = InputStreamReader(s.getInputStream(), Charsets.UTF_8)
            outputStream = s.getOutputStream()
            setState(3)
            manager.onConnected?.invoke()
            val buffer = CharArray(BUFFER_SIZE)
            while (true) {
                val count = input.read(buffer)
                if (count < 0) return
                @Suppress("UNCHECKED_CAST")
                (manager.onData as ((String) -> Unit)?)?.invoke(String(buffer, 0, count))
            }
        }
    }

    /** Sets the manager's state while this is still its thread. */
    private fun setState(state: Int) = synchronized(manager) {
        if (manager.socketThread === this) manager.state = state
    }

    /** Ends the connection for good: closes the socket and stops reconnecting. */
    fun shutdown() {
        stopped = true
        try {
            socket?.close()
        } catch (e: IOException) {
            // already closed
        }
        if (currentThread() !== this) interrupt()
    }

    private companion object {
        const val BUFFER_SIZE = 4096
        const val RECONNECT_DELAY_MS = 1000L
    }
}
