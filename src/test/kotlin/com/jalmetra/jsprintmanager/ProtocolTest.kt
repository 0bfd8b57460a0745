/*
 * Checks the parts of the session protocol not tied to a device. These are the PING and
 * CLIENT_INFO answers, BLUETOOTH_LIST against Robolectric's bonded devices, and the error replies
 * and logging for malformed or unknown requests. It also checks how a job ends on CLOSE or when
 * its session goes away. Each test runs its own service, started and stopped through Harness.
 */
package com.jalmetra.jsprintmanager

import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import androidx.test.core.app.ApplicationProvider
import com.jalmetra.jsprintmanager.Harness.reply
import com.jalmetra.jsprintmanager.Harness.request
import io.ktor.websocket.Frame
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowBluetoothDevice
import java.net.InetAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class ProtocolTest {
    private val app = ApplicationProvider.getApplicationContext<MainApp>()
    private lateinit var service: ServiceController<FS>

    @Before fun start() { service = Harness.startService() }

    @After fun stop() = Harness.stopService(service)

    @Test
    fun pingAndClientInformation() = Harness.session {
        request("7", "PING")
        val pong = reply()
        assertEquals("7", pong["id"]!!.jsonPrimitive.content)
        assertEquals("pong", pong["pong"]!!.jsonObject["pong"]!!.jsonPrimitive.content)
        request("8", "CLIENT_INFO")
        // CLIENT_INFO's information is a JSON string nested in data.data, so it is parsed a second
        // time.
        val info = Json.parseToJsonElement(reply()["data"]!!.jsonObject["data"]!!.jsonPrimitive.content).jsonObject
        assertEquals("Android", info["os"]!!.jsonPrimitive.content)
        // Under Robolectric this is the host JVM's architecture, and the version is the package's
        // versionName.
        assertEquals(System.getProperty("os.arch"), info["arch"]!!.jsonPrimitive.content)
        assertEquals(app.packageManager.getPackageInfo(app.packageName, 0).versionName, info["version"]!!.jsonPrimitive.content)
    }

    @Test
    fun bluetoothListGivesThePairedDevices() {
        Harness.session {
            request("1", "BLUETOOTH_LIST")
            assertEquals(0, reply()["data"]!!.jsonObject["result"]!!.jsonArray.size)
        }
        val adapter = shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter)
        // The bonding takes effect for the next session; both devices share the imaging class.
        adapter.setBondedDevices(setOf(device("00:11:22:33:44:55", "Receipts"), device("66:77:88:99:AA:BB", "Labels")))
        Harness.session {
            request("2", "BLUETOOTH_LIST")
            val devices = reply()["data"]!!.jsonObject["result"]!!.jsonArray.map { it.jsonObject }
            // Names are compared as a set, so the order of the list does not matter.
            assertEquals(setOf("Receipts", "Labels"), devices.map { it["name"]!!.jsonPrimitive.content }.toSet())
            // Both devices were given IMAGING, so whichever is listed first must report it.
            assertEquals(BluetoothClass.Device.Major.IMAGING.toString(), devices[0]["class"]!!.jsonPrimitive.content)
        }
    }

    @Test
    fun aBadRequestGetsAnErrorAndIsLogged() = Harness.session {
        send(Frame.Text("{not json"))
        val error = reply()
        assertEquals("error", error["type"]!!.jsonPrimitive.content)
        assertTrue(error["data"]!!.jsonPrimitive.content.startsWith("Bad request"))
        reply()
        request("3", "NO_SUCH_TYPE")
        assertEquals("Unknown request type: NO_SUCH_TYPE", reply()["data"]!!.jsonPrimitive.content)
        reply()
        request("x", "CLOSE")
        // The id x, unlike the numeric ids above, makes even a CLOSE a bad request.
        assertTrue(reply()["data"]!!.jsonPrimitive.content.startsWith("Bad request"))
        val logs = runBlocking { LogsDataStoreHelper.logs(app).first() }.map { it.message }
        // Both failures must also be in the stored logs; the list doubles as the failure message.
        assertTrue(logs.toString(), logs.any { it.startsWith("Bad request") } && "Unknown request type: NO_SUCH_TYPE" in logs)
    }

    @Test
    fun closingAJobOrTheSessionEndsIt() {
        Harness.session {
            request("5", "BLUETOOTH_PRINT", """{"address":"00:11:22:33:44:55"}""")
            // A CLOSE before any bytes were sent ends job 5 at once: its next reply is the end.
            request("5", "CLOSE")
            val last = reply()
            assertEquals("5", last["id"]!!.jsonPrimitive.content)
            assertEquals("true", last["last"]!!.jsonPrimitive.content)
        }
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { peer ->
            runBlocking { app.sitesManager(app).apply(SitesManagerAction("127.0.0.1:${peer.localPort}", "add")) }
            Harness.session {
                request("6", "TCP_BIDI_COMM", """{"host":"127.0.0.1","port":${peer.localPort}}""")
                assertEquals("Connected", reply()["result"]!!.jsonObject["result"]!!.jsonPrimitive.content)
            }
            // The TCP connection waited in the backlog; reading -1 shows the app closed it when
            // the session ended, and the 10 s timeout keeps a still-open link from hanging the
            // test.
            peer.accept().use { it.soTimeout = 10_000; assertEquals(-1, it.getInputStream().read()) }
        }
    }

    private fun device(address: String, name: String): BluetoothDevice =
        ShadowBluetoothDevice.newInstance(address).also {
            shadowOf(it).setName(name)
            shadowOf(it).setBluetoothClass(BluetoothClass(BluetoothClass.Device.Major.IMAGING))
        }
}
