package app.printer

import com.jalmetra.jsprintmanager.IPPMessage
import com.jalmetra.jsprintmanager.WSMessage
import com.jalmetra.jsprintmanager.WSMessageUrl
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.readRawBytes
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import java.io.IOException
import java.net.URI
import java.util.concurrent.atomic.AtomicReference

/** TCP_BIDI_COMM: opens a two-way connection to the request's TCPComm, a site of the Sites Manager. */
internal suspend fun tcpBidiComm(connection: PrinterConnection, request: WSMessage) {
    // The job is registered first, so that a connection that fails at once still closes its session.
    val session = AtomicReference<PrintDeviceSession>()
    connection.addJob(request.id, closer = { session.get()?.disconnect() }, writer = { session.get()?.send(it.decodeToString()) })
    session.set(PrintDeviceSession(connection, request.id, request.data ?: ""))
}

/** IPP_MESSAGE: posts the request's IPPMessage to its printer and answers with the IPP response. */
internal suspend fun ippMessage(connection: PrinterConnection, request: WSMessage) {
    val message = payload(connection, request, IPPMessage.serializer()) ?: return
    val result = try {
        postIpp(message)
    } catch (e: Exception) {
        return IppSendErrorReporter(message, e, connection, request.id).report()
    }
    IppResponseJob(connection, request.id, result).run()
}

/** HTTP_FETCH: fetches the request's WSMessageUrl and answers with its body, status and headers. */
internal suspend fun httpFetch(connection: PrinterConnection, request: WSMessage) {
    val message = payload(connection, request, WSMessageUrl.serializer()) ?: return
    val result = fetchWithTimestamp(message.url ?: "", "", "", message.authorization, message.customHeaders)
    val reply = buildJsonObject {
        put("responseData", result.responseData)
        put("code", result.code)
        put("date", result.date)
        putJsonObject("headers") {
            result.headers.forEach { (name, values) -> put(name as String, JsonArray((values as List<*>).map { JsonPrimitive(it as String) })) }
        }
        put("error", result.error)
    }
    connection.sendMessage(WSMessage(request.id, "message", reply.toString()), false)
    connection.finish(request.id)
}

/**
 * Posts the message's IPP bytes to its device URI (an ipp:// URI is HTTP on the same host and port,
 * 631 when it names none) and gives the IPP status code and the response's bytes.
 */
private suspend fun postIpp(message: IPPMessage): IppResult {
    val uri = URI(message.deviceUri)
    val url = if (uri.scheme != "ipp") message.deviceUri
    else "http://${uri.host}:${if (uri.port < 0) 631 else uri.port}${uri.rawPath}${uri.rawQuery?.let { "?$it" } ?: ""}"
    val response = HttpClientHolder.client.post(url) {
        headers(HeaderAppender(message.userName, message.password))
        contentType(ContentType("application", "ipp"))
        setBody(message.ippMessage.data)
    }
    val bytes = response.readRawBytes()
    if (!response.status.isSuccess() || bytes.size < 4) throw IOException("No IPP response: HTTP ${response.status}, ${bytes.size} bytes")
    return IppResult(bytes, (bytes[2].toInt() and 0xff) shl 8 or (bytes[3].toInt() and 0xff))
}

/** The request's payload, or null when it is malformed: then the request gets an error and its end. */
private suspend fun <T> payload(connection: PrinterConnection, request: WSMessage, serializer: KSerializer<T>): T? =
    try {
        Json.decodeFromString(serializer, request.data ?: "")
    } catch (e: Exception) {
        LogMessageJob(connection, "Bad request: ${e.message}", request.id).run()
        null
    }
