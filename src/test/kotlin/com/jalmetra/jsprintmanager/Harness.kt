/*
 * Gives the tests a running service and a WebSocket client for it. startService builds FS through
 * Robolectric, then waitFor polls, idling the main looper, until PrinterAvailability.serverUp is
 * true. stopService destroys it and waits for the flag to drop, so the next test's startService
 * cannot see a stale true. session opens a TLS connection that trusts only crtCertCA, reads the
 * three-message greeting and hands the session name to the test, which then talks through request
 * and reply.
 */
package com.jalmetra.jsprintmanager

import android.os.Looper
import app.printer.crtCertCA
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.plugins.websocket.wss
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import status.PrinterAvailability
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/** Runs FS as the system would and talks to its server as a web page on this machine does. */
object Harness {
    /**
     * The port every session connects to on 127.0.0.1.
     */
    const val PORT = 25443

    fun waitFor(what: String, timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            // check throws IllegalStateException only while the condition is still false, so a
            // condition met right at the deadline still passes.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Main-looper tasks posted while the test waits run only when the looper is idled, so
            // each poll lets them advance before the condition is checked again.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    fun startService(): ServiceController<FS> {
        // startCommand(0, 1) passes no flags and start id 1, right after create.
        val controller = Robolectric.buildService(FS::class.java).create().startCommand(0, 1)
        waitFor("the server") { PrinterAvailability.serverUp }
        return controller
    }

    fun stopService(controller: ServiceController<FS>) {
        controller.destroy()
        waitFor("the server to stop") { !PrinterAvailability.serverUp }
    }

    /** A client that trusts the app's own CA, and no other. */
    fun client(): HttpClient {
        val ca = CertificateFactory.getInstance("X.509").generateCertificate(crtCertCA.byteInputStream())
        // load(null) makes an empty in-memory key store, so the CA is its only entry.
        val trust = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null); setCertificateEntry("ca", ca) }
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(trust) }
        return HttpClient(CIO) {
            install(WebSockets)
            engine { https { trustManager = factory.trustManagers[0] as X509TrustManager } }
        }
    }

    /**
     * Connects as a page of [origin] (none: no Origin header), reads the session's greeting (status,
     * startup message, end) and runs [block] with the session's name.
     */
    fun <T> session(origin: String? = null, block: suspend DefaultClientWebSocketSession.(String) -> T): T = runBlocking {
        client().use { http ->
            var result: Result<T>? = null
            http.wss(host = "127.0.0.1", port = PORT, path = "/", request = { origin?.let { header(HttpHeaders.Origin, it) } }) {
                withTimeout(20_000) {
                    assertEquals("Connected", reply()["result"]!!.jsonObject["result"]!!.jsonPrimitive.content)
                    // The name is the first session-<digits> in the second greeting message; the
                    // !! fails the test when there is none.
                    val name = Regex("session-\\d+").find(reply()["data"]!!.jsonPrimitive.content)!!.value
                    assertEquals("true", reply()["last"]!!.jsonPrimitive.content)
                    // The block's outcome is kept and rethrown by getOrThrow only after wss has
                    // returned and closed the session.
                    result = runCatching { block(name) }
                }
            }
            result!!.getOrThrow()
        }
    }

    suspend fun DefaultClientWebSocketSession.request(id: String, type: String, data: String? = null) {
        send(Frame.Text(Json.encodeToString(WSMessage.serializer(), WSMessage(id, type, data))))
    }

    suspend fun DefaultClientWebSocketSession.reply(): JsonObject =
        Json.parseToJsonElement((incoming.receive() as Frame.Text).readText()).jsonObject
}
