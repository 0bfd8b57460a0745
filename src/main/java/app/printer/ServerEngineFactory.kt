package app.printer

import app.keys.KeySupplier
import com.jalmetra.jsprintmanager.MainApp
import io.ktor.http.HttpHeaders
import io.ktor.server.application.ApplicationStarting
import io.ktor.server.application.ApplicationStopPreparing
import io.ktor.server.application.ServerReady
import io.ktor.server.application.install
import io.ktor.server.engine.embeddedServer
import io.ktor.server.engine.sslConnector
import io.ktor.server.netty.Netty
import io.ktor.server.netty.NettyApplicationEngine
import io.ktor.server.routing.routing
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.webSocket
import kotlinx.coroutines.runBlocking
import status.PrinterAvailability

/**
 * Builds the service's server: Netty with one TLS connector on the loopback address and the
 * WebSocket port, whose every session a PrinterConnection serves.
 */
class ServerEngineFactory(private val thread: ServerThread) : () -> NettyApplicationEngine {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): NettyApplicationEngine {
        val app = MainApp.instance()
        val context = thread.getContext()
        // The certificates are made on the first start.
        runBlocking {
            if (!app.ssl.load()) ServiceStarter(app, LicenseStore(context), context).start()
            app.ssl.checkExpiry()
        }
        val keyStore = app.ssl.keyStore(KEY_ALIAS, KeySupplier.KEY_STORE_PASSWORD.invoke() as CharArray)
        val server = embeddedServer(Netty, configure = {
            sslConnector(keyStore, KEY_ALIAS, KeySupplier.KEY_STORE_PASSWORD as () -> CharArray, KeySupplier.KEY_PASSWORD as () -> CharArray) {
                host = "127.0.0.1"
                port = app.wsServerInfo.securePort
            }
        })
        server.application.install(WebSockets)
        server.application.routing {
            webSocket("/") {
                PrinterConnection(context, this, thread.deviceLister).connect(call.request.headers[HttpHeaders.Origin])
            }
        }
        // What EmbeddedServer.start would do before starting the engine: the engine's default
        // pipeline steps (among them the WebSocket upgrade) join the application on this event.
        server.monitor.raise(ApplicationStarting, server.application)
        server.monitor.subscribe(ServerReady) { PrinterAvailability.serverUp = true }
        server.monitor.subscribe(ApplicationStopPreparing) { PrinterAvailability.serverUp = false }
        return server.engine
    }

    private companion object {
        const val KEY_ALIAS = "server"
    }
}
