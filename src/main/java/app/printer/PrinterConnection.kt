package app.printer

import android.content.Context
import android.os.Build
import com.jalmetra.jsprintmanager.ClientAppInfo
import com.jalmetra.jsprintmanager.FS
import com.jalmetra.jsprintmanager.IPPResponse
import com.jalmetra.jsprintmanager.Pong
import com.jalmetra.jsprintmanager.ResultBTList
import com.jalmetra.jsprintmanager.StringDataResult
import com.jalmetra.jsprintmanager.StringResult
import com.jalmetra.jsprintmanager.WSIPPResult
import com.jalmetra.jsprintmanager.WSMessage
import com.jalmetra.jsprintmanager.WSMessageBTList
import com.jalmetra.jsprintmanager.WSMessageError
import com.jalmetra.jsprintmanager.WSMessageIPPResult
import com.jalmetra.jsprintmanager.WSMessageLast
import com.jalmetra.jsprintmanager.WSMessagePong
import com.jalmetra.jsprintmanager.WSMessageStringDataDataResult
import com.jalmetra.jsprintmanager.WSMessageStringResult
import io.ktor.websocket.Frame
import io.ktor.websocket.FrameType
import io.ktor.websocket.WebSocketSession
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** A live WebSocket session: its name and the connection that serves it. */
class WSActiveConnection(val name: String, val manager: PrinterConnection)

object WSActiveConnections {
    val connections: MutableList<WSActiveConnection> = java.util.concurrent.CopyOnWriteArrayList()
}

/**
 * Serves one WebSocket session. Text frames are requests (WSMessage: id, type, data); a binary
 * frame carries the bytes of the request before it that waits for them. Each reply carries the
 * request's id; a job's end is a WSMessageLast.
 */
class PrinterConnection(
    val context: Context,
    private val socket: WebSocketSession,
    private val devices: BluetoothDeviceLister?,
) {
    /** The session's name, which notifications carry to close its jobs. */
    val name = "session-" + sessionCount.incrementAndGet()

    /** The page's origin, as the session's Origin header gives it. */
    var origin: String? = null
        private set

    private val sendLock = Mutex()
    private var pending: WSMessage? = null

    /** Closers of the session's running jobs, by message id. */
    private val jobs = ConcurrentHashMap<Long, () -> Unit>()
    private val writers = ConcurrentHashMap<Long, (ByteArray) -> Unit>()

    /** Serves the session until the client closes it; then its jobs end. */
    suspend fun connect(origin: String?) {
        this.origin = origin
        val active = WSActiveConnection(name, this)
        WSActiveConnections.connections.add(active)
        FS.session = this
        try {
            notifyConnected(this, "0")
            StartupSequence(this, "Client connected: $name" + (origin?.let { " ($it)" } ?: ""), "0").run()
            for (frame in socket.incoming) handleIncoming(frame.frameType, frame.data)
        } finally {
            WSActiveConnections.connections.remove(active)
            jobs.keys.forEach { id -> jobs.remove(id)?.invoke() }
            if (FS.session === this) FS.session = null
        }
    }

    suspend fun handleIncoming(type: FrameType, data: ByteArray) {
        when (FrameTypeSwitchMap.`$SwitchMap$io$ktor$websocket$FrameType`[type.ordinal]) {
            1 -> {
                val request = try {
                    Json.decodeFromString(WSMessage.serializer(), data.decodeToString())
                } catch (e: Exception) {
                    LogMessageJob(this, "Bad request: ${e.message}", "").run()
                    return
                }
                serve(request, null)
            }
            2 -> pending?.let { pending = null; serve(it, data) }
        }
    }

    /** Runs a request; one that fails (a job id that is not a number, say) gets the error, not the session. */
    private suspend fun serve(request: WSMessage, bytes: ByteArray?) {
        try {
            handleRequest(request, bytes)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LogMessageJob(this, "Bad request: ${e.message}", request.id).run()
        }
    }

    /** Runs one request; [bytes] are those of its binary frame, or null before it came. */
    suspend fun handleRequest(request: WSMessage, bytes: ByteArray?) {
        when (request.type) {
            "PING" -> sendText(Json.encodeToString(WSMessagePong.serializer(), WSMessagePong(request.id, pong = Pong("pong"))), false)
            "CLIENT_INFO" -> {
                val info = ClientAppInfo(AppVersion.of(context)?.versionName ?: "", "Android", System.getProperty("os.arch") ?: Build.SUPPORTED_ABIS[0])
                val text = Json.encodeToString(ClientAppInfo.serializer(), info)
                sendText(Json.encodeToString(WSMessageStringDataDataResult.serializer(), WSMessageStringDataDataResult(request.id, data = StringDataResult(text))), false)
            }
            "BLUETOOTH_LIST" -> {
                val list = ResultBTList(devices?.pairedDevices ?: emptyList())
                sendText(Json.encodeToString(WSMessageBTList.serializer(), WSMessageBTList(request.id, data = list)), false)
            }
            "BLUETOOTH_PRINT" -> if (bytes == null) awaitBytes(request) else if (trialAllows(this, request, 1)) bluetoothPrint(this, request, bytes)
            "BLUETOOTH_BIDI_COMM" -> if (trialAllows(this, request, 2)) bluetoothBidiComm(this, request)
            "IPP_MESSAGE" -> if (trialAllows(this, request, 3)) ippMessage(this, request)
            "TCP_BIDI_COMM" -> if (trialAllows(this, request, 4)) tcpBidiComm(this, request)
            "LICENSE" -> license(this, request)
            "HTTP_FETCH" -> httpFetch(this, request)
            "SEND" -> if (request.data == null && bytes == null) awaitBytes(request) else send(request.id, bytes ?: request.data!!.encodeToByteArray())
            "CLOSE" -> ActiveConnectionCloser(request.id.toLong(), name).close()
            else -> LogMessageJob(this, "Unknown request type: ${request.type}", request.id).run()
        }
    }

    /** Sends what a device sent for job [id] to the client, as a data message of that job. */
    suspend fun handleOutgoing(id: String, data: String) {
        sendMessage(WSMessage(id, "message", data), true)
    }

    /** Registers a running job with what closes it and, for a two-way job, what writes to its device. */
    fun addJob(id: String, closer: () -> Unit, writer: ((ByteArray) -> Unit)? = null) {
        jobs[id.toLong()] = closer
        if (writer != null) writers[id.toLong()] = writer
    }

    /** Writes [bytes] to the device of the two-way job [id]. */
    suspend fun send(id: String, bytes: ByteArray) {
        val writer = id.toLongOrNull()?.let { writers[it] }
        if (writer == null) sendError(id, "No open connection for $id") else writer(bytes)
    }

    fun awaitBytes(request: WSMessage) {
        pending = request
    }

    /** Closes the job [msgId] of this session and ends it. */
    suspend fun close(msgId: Long) {
        writers.remove(msgId)
        jobs.remove(msgId)?.invoke()
        if (pending?.id == msgId.toString()) pending = null
        finish(msgId.toString())
    }

    suspend fun closeConnection(id: String) = close(id.toLong())

    suspend fun sendStatus(id: String, text: String) =
        sendText(Json.encodeToString(WSMessageStringResult.serializer(), WSMessageStringResult(id, result = StringResult(text))), true)

    suspend fun handleMessage(id: String, text: String) = sendMessage(WSMessage(id, "message", text), false)

    suspend fun sendResponse(id: String, response: IPPResponse) =
        sendText(Json.encodeToString(WSMessageIPPResult.serializer(), WSMessageIPPResult(id, data = WSIPPResult(response))), false)

    suspend fun sendError(id: String, text: String) =
        sendText(Json.encodeToString(WSMessageError.serializer(), WSMessageError(id, data = text)), true)

    suspend fun finish(id: String) {
        id.toLongOrNull()?.let { writers.remove(it); jobs.remove(it) }
        sendText(Json.encodeToString(WSMessageLast.serializer(), WSMessageLast(id)), true)
    }

    suspend fun sendMessage(message: WSMessage, quiet: Boolean) =
        sendText(Json.encodeToString(WSMessage.serializer(), message), quiet)

    /** Sends a text frame; when [quiet], a session that has closed meanwhile is not an error. */
    suspend fun sendText(text: String, quiet: Boolean) {
        try {
            sendLock.withLock { socket.send(Frame.Text(text)) }
        } catch (e: Exception) {
            if (!quiet) throw e
        }
    }

    suspend fun delay(ms: Long) = kotlinx.coroutines.delay(ms)

    private companion object {
        val sessionCount = AtomicInteger()
    }
}
