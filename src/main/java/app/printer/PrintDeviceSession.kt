/*
 * Opens a raw TCP print session for one message. The constructor parses the JSON request into host
 * and port and looks up "host:port" in the sites manager. Only a known, unblocked site gets a
 * connection; its handlers report connect, failure and data back through wsManager for msgId.
 * Every error in the constructor is reported synchronously with runBlocking before it returns.
 * Afterwards send writes text as bytes and disconnect closes the socket and runs the disconnect
 * job; both do nothing if no device was created.
 */
package app.printer

import callbacks.TcpFailureHandler
import com.jalmetra.jsprintmanager.MainApp
import com.jalmetra.jsprintmanager.TCPComm
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal class PrintDeviceSession(
    private val wsManager: PrinterConnection,
    private val msgId: String,
    data: String
) {
    /**
     * Stays null when parsing fails, the site is refused, or the TcpConnectionManager constructor
     * throws.
     */
    private var tcpDevice: TcpConnectionManager? = null
    private var failed = false

    /** The connection and the message this session serves, for the jobs it runs. */
    internal val connection get() = wsManager
    internal val id get() = msgId

    init {
        try {
            val tcp = Json.decodeFromString<TCPComm>(data)
            val addr = "${tcp.host}:${tcp.port}"
            val site = MainApp.instance().sitesManager(wsManager.context).findSite(addr)
            // The empty else text is never used, because blockMsg is only sent on the refused
            // branch.
            val blockMsg = when {
                site == null -> "The address ($addr) is not in the Sites Manager!"
                site.blocked -> "The address ($addr) is blocked!"
                else -> ""
            }
            if (site != null && !site.blocked) {
                try {
                    val d = TcpConnectionManager(tcp)
                    // Stored before the handlers are set and connect runs, so a later disconnect
                    // still reaches the device if connect throws.
                    tcpDevice = d
                    d.onConnected = TcpConnectedHandler(wsManager, msgId)
                    d.onFailure = TcpFailureHandler(wsManager, msgId)
                    d.onData = TcpDataHandler(wsManager, msgId)
                    d.connect(true)
                } catch (e: Exception) {
                    // This path reports the error but leaves failed false.
                    runBlocking { reportTcpError(e, wsManager, msgId) }
                }
            } else {
                failed = true
                runBlocking { LogMessageJob(wsManager, blockMsg, msgId).run() }
            }
        } catch (e: Exception) {
            failed = true
            runBlocking { PrintDeviceErrorLogger(e, wsManager, msgId).report() }
        }
    }

    fun disconnect() {
        tcpDevice?.let {
            it.disconnect()
            runBlocking { PrintDeviceDisconnect(this@PrintDeviceSession).run() }
        }
    }

    fun send(data: String) {
        tcpDevice?.write(data.encodeToByteArray())
    }
}
