/*
 * Runs the network job types against real local peers: a ServerSocket for TCP_BIDI_COMM, an
 * ippeveprinter process for IPP_MESSAGE and the JDK HttpServer for HTTP_FETCH. Each test starts
 * the service and adds sites-manager entries where a TCP job needs them. It then talks through a
 * Harness session and checks both the replies and what the peer saw. untilLast reads a job's
 * messages through the one that carries last, and the last test aims each job at a port nothing
 * listens on to check the error replies.
 */
package com.jalmetra.jsprintmanager

import androidx.test.core.app.ApplicationProvider
import com.jalmetra.jsprintmanager.Harness.reply
import com.jalmetra.jsprintmanager.Harness.request
import com.sun.net.httpserver.HttpServer
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.nio.file.Files
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NetworkJobsTest {
    private val app = ApplicationProvider.getApplicationContext<MainApp>()
    private val loopback = InetAddress.getLoopbackAddress()
    private lateinit var service: ServiceController<FS>

    @Before fun start() { service = Harness.startService() }

    @After fun stop() = Harness.stopService(service)

    @Test
    fun tcpBidiCommTalksBothWaysWithAnAllowedSite() = ServerSocket(0, 1, loopback).use { peer ->
        site("127.0.0.1:${peer.localPort}", "add")
        Harness.session {
            request("1", "TCP_BIDI_COMM", tcp(peer.localPort))
            assertEquals("Connected", reply()["result"]!!.jsonObject.text("result"))
            // The 10 s timeout makes a missing write fail the read instead of hanging the test.
            val device = peer.accept().apply { soTimeout = 10_000 }
            request("1", "SEND", "hello")
            // readFully waits for all five bytes, however the write was split.
            assertEquals("hello", String(ByteArray(5).also { DataInputStream(device.getInputStream()).readFully(it) }))
            device.getOutputStream().write("world".toByteArray())
            assertEquals("world", reply().text("data"))
            request("1", "CLOSE")
            // CLOSE yields messages up to the job's end, the first of them reporting Disconnected;
            // the peer then reads end of stream.
            assertEquals("Disconnected", untilLast().first()["result"]!!.jsonObject.text("result"))
            assertEquals(-1, device.getInputStream().read())
        }
    }

    @Test
    fun ippMessageGetsThePrinterAttributesFromAnIppPrinter() {
        val port = freePort()
        val spool = Files.createTempDirectory("ippeveprinter")
        // ippeveprinter needs a D-Bus system bus for its DNS-SD client even with advertising off: give it a private one.
        val printer = ProcessBuilder("dbus-run-session", "--", "sh", "-c",
            "DBUS_SYSTEM_BUS_ADDRESS=\$DBUS_SESSION_BUS_ADDRESS exec ippeveprinter -p $port -r off -d $spool TestPrinter")
            .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
        try {
            // Polls until a TCP connection to the port succeeds, which is when the printer can
            // take the job.
            Harness.waitFor("ippeveprinter") { runCatching { Socket(loopback, port).close() }.isSuccess }
            val uri = "ipp://127.0.0.1:$port/ipp/print"
            Harness.session {
                request("2", "IPP_MESSAGE", ipp(uri, getPrinterAttributes(uri)))
                val result = reply()["data"]!!.jsonObject["result"]!!.jsonObject
                assertEquals(0, result["responseCode"]!!.jsonPrimitive.int)
                val bytes = result["responseData"]!!.jsonArray.map { it.jsonPrimitive.int.toByte() }.toByteArray()
                // ISO-8859-1 maps each byte to one char, so attribute names in the binary response
                // can be searched as text.
                val text = String(bytes, Charsets.ISO_8859_1)
                assertTrue(text, "printer-name" in text && "TestPrinter" in text && "printer-state" in text)
                assertEquals("true", reply().text("last"))
            }
        } finally {
            // Children go first, while they can still be found as the process's descendants.
            printer.descendants().forEach { it.destroy() }
            printer.destroy()
            printer.waitFor(10, TimeUnit.SECONDS)
            spool.toFile().deleteRecursively()
        }
    }

    @Test
    fun httpFetchGetsBodyStatusAndHeaders() {
        val server = HttpServer.create(InetSocketAddress(loopback, 0), 0)
        val seen = mutableMapOf<String, String?>()
        // Records the query and two request headers for the test to check, then answers 202 with
        // two values for one header.
        server.createContext("/printers") { exchange ->
            seen["query"] = exchange.requestURI.query
            seen["authorization"] = exchange.requestHeaders.getFirst("Authorization")
            seen["custom"] = exchange.requestHeaders.getFirst("X-Custom")
            exchange.responseHeaders.add("X-Reply", "one")
            exchange.responseHeaders.add("X-Reply", "two")
            val body = "printers here".toByteArray()
            exchange.sendResponseHeaders(202, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val url = "http://127.0.0.1:${server.address.port}/printers?state=idle"
            Harness.session {
                // customHeaders is itself a JSON object, encoded as a string inside the request
                // data.
                request("3", "HTTP_FETCH", """{"url":"$url","authorization":"Bearer abc","customHeaders":"{\"X-Custom\":\"yes\"}"}""")
                // The reply's data is a JSON string holding the result object, so it is parsed a
                // second time.
                val result = Json.parseToJsonElement(reply().text("data")).jsonObject
                assertEquals("printers here", result.text("responseData"))
                assertEquals(202, result["code"]!!.jsonPrimitive.int)
                // The JDK server writes header names with only the first letter in upper case, so
                // X-Reply arrives as X-reply, with both values in one array.
                assertEquals(listOf("one", "two"), result["headers"]!!.jsonObject["X-reply"]!!.jsonArray.map { it.jsonPrimitive.content })
                assertEquals("true", reply().text("last"))
                // The fetch added a timestamp parameter to the URL, whose value is the date in the
                // result; the map is read after the reply, by which time the handler has run.
                assertEquals("state=idle&timestamp=" + result.text("date"), seen["query"])
                assertEquals("Bearer abc", seen["authorization"])
                assertEquals("yes", seen["custom"])
            }
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun refusedSitesUnreachablePeersAndFailedFetchesReportErrors() {
        // Three ports nothing listens on: unknown stays out of the sites manager, blocked is added
        // and then blocked, and closed is added.
        val (unknown, blocked, closed) = List(3) { freePort() }
        site("127.0.0.1:$blocked", "add")
        site("127.0.0.1:$blocked", "block")
        site("127.0.0.1:$closed", "add")
        Harness.session {
            request("4", "TCP_BIDI_COMM", tcp(unknown))
            assertEquals("The address (127.0.0.1:$unknown) is not in the Sites Manager!", untilLast().first().text("data"))
            request("5", "TCP_BIDI_COMM", tcp(blocked))
            assertEquals("The address (127.0.0.1:$blocked) is blocked!", untilLast().first().text("data"))
            // An allowed address with no listener gets a TCP error, not a sites-manager refusal.
            request("6", "TCP_BIDI_COMM", tcp(closed))
            val refused = untilLast().first()
            assertEquals("error", refused.text("type"))
            assertTrue(refused.text("data"), refused.text("data").startsWith("TCP comm error: "))

            val uri = "ipp://127.0.0.1:$closed/ipp/print"
            request("7", "IPP_MESSAGE", ipp(uri, getPrinterAttributes(uri)))
            val error = untilLast().first()
            assertEquals("error", error.text("type"))
            assertTrue(error.text("data"), error.text("data").startsWith("Could not send IPP message to the device URI ($uri). Error: "))

            request("8", "HTTP_FETCH", """{"url":"http://127.0.0.1:$closed/"}""")
            // A failed fetch still answers with a result object, here with code 500 and a
            // non-empty error.
            val failed = Json.parseToJsonElement(untilLast().first().text("data")).jsonObject
            assertEquals(500, failed["code"]!!.jsonPrimitive.int)
            assertTrue(failed.toString(), failed.text("error").isNotEmpty())
        }
    }

    /**
     * The socket closes on return, leaving the port free with nothing listening on it.
     */
    private fun freePort() = ServerSocket(0, 1, loopback).use { it.localPort }

    private fun site(address: String, action: String) = runBlocking { app.sitesManager(app).apply(SitesManagerAction(address, action)) }

    private fun tcp(port: Int) = """{"host":"127.0.0.1","port":$port}"""

    private fun ipp(uri: String, bytes: ByteArray) = buildJsonObject {
        put("device_uri", uri)
        // Bytes go in as signed JSON numbers, so a byte 0xFF would be written as -1.
        put("ipp_message", buildJsonObject { put("type", "binary"); put("data", JsonArray(bytes.map { JsonPrimitive(it) })) })
    }.toString()

    /** A minimal Get-Printer-Attributes request: IPP 2.0, operation 0x000B, request id 1. */
    private fun getPrinterAttributes(printerUri: String): ByteArray {
        val bytes = ByteArrayOutputStream()
        DataOutputStream(bytes).apply {
            writeShort(0x0200); writeShort(0x000B); writeInt(1)
            // Tag 0x01 opens the operation-attributes group.
            writeByte(0x01)
            // 0x47, 0x48 and 0x45 are the charset, natural-language and uri value tags.
            for ((tag, name, value) in listOf(Triple(0x47, "attributes-charset", "utf-8"),
                Triple(0x48, "attributes-natural-language", "en"), Triple(0x45, "printer-uri", printerUri))) {
                // Each attribute is written as value tag, name length, name, value length, value.
                // Lengths count chars, and writeBytes writes each char's low byte; the two agree
                // for ASCII, for example 18 for attributes-charset.
                writeByte(tag); writeShort(name.length); writeBytes(name); writeShort(value.length); writeBytes(value)
            }
            // 0x03 ends the attributes; no document data follows.
            writeByte(0x03)
        }
        return bytes.toByteArray()
    }

    private suspend fun DefaultClientWebSocketSession.untilLast(): List<JsonObject> {
        val replies = mutableListOf(reply())
        // Only the presence of last counts, not its value; the list holds at least one reply.
        while (replies.last()["last"] == null) replies += reply()
        return replies
    }

    private fun JsonObject.text(key: String) = this[key]!!.jsonPrimitive.content
}
