/*
 * Runs Bluetooth print and two-way jobs through a live session against one device bonded through
 * Robolectric. What a job wrote is read from the shadow socket's output sink, and the test plays
 * the device by writing into the socket's input feeder. The device is bonded before each test
 * starts the service. A job's replies are checked in order: a result or an error, then a message
 * with last set. Failures are also checked in the stored logs, and assertPingAnswered shows that
 * nothing stray followed a job's end.
 */
package com.jalmetra.jsprintmanager

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import androidx.test.core.app.ApplicationProvider
import app.printer.BluetoothReaderThread
import com.jalmetra.jsprintmanager.Harness.reply
import com.jalmetra.jsprintmanager.Harness.request
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.Frame
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowBluetoothDevice
import java.io.IOException
import java.util.UUID
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class BluetoothJobsTest {
    private val app = ApplicationProvider.getApplicationContext<MainApp>()
    private lateinit var service: ServiceController<FS>
    private val address = "00:11:22:33:44:55"
    private val comm = """{"address":"$address"}"""

    /** The bonded printer; Robolectric gives all its RFCOMM sockets as one, whose ends the test holds. */
    private lateinit var socket: BluetoothSocket

    @Before fun start() {
        val device: BluetoothDevice = ShadowBluetoothDevice.newInstance(address)
        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setBondedDevices(setOf(device))
        // Kept so the tests can reach the socket's shadow: its output sink holds what a job wrote,
        // and its input feeder is what a job reads.
        socket = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805f9b34fb"))
        service = Harness.startService()
    }

    @After fun stop() = Harness.stopService(service)

    @Test
    fun printSendsTheBytesToTheDevice() = Harness.session {
        // 3000 bytes cycling through 0..250, so a lost, doubled or reordered chunk changes the
        // array.
        val bytes = ByteArray(3000) { (it % 251).toByte() }
        request("1", "BLUETOOTH_PRINT", comm)
        send(Frame.Binary(true, bytes))
        // readBytes reads to the end of the stream, so it returns only once the job's side of the
        // socket has closed; Dispatchers.IO keeps that blocking read off the runBlocking thread.
        assertArrayEquals(bytes, withContext(Dispatchers.IO) { shadowOf(socket).outputStreamSink.readBytes() })
        assertEquals("Sent 3000 bytes.", reply()["result"]!!.jsonObject["result"]!!.jsonPrimitive.content)
        assertEnd("1", reply())
    }

    @Test
    fun printGoesOverTheConfiguredChannel() = Harness.session {
        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
        request("7", "BLUETOOTH_PRINT", """{"address":"$address","channel":2}""")
        send(Frame.Binary(true, byteArrayOf(1, 2, 3)))
        assertEquals("Sent 3 bytes.", reply()["result"]!!.jsonObject["result"]!!.jsonPrimitive.content)
        assertEnd("7", reply())
        // The job reported its 3 bytes sent, yet the service-record socket got none, so they went
        // through the socket for channel 2.
        assertEquals(0, shadowOf(socket).outputStreamSink.available()) // not the service record's socket
    }

    @Test
    fun printFailuresAreReportedAndLogged() = Harness.session {
        request("2", "BLUETOOTH_PRINT", """{"address":"66:77:88:99:AA:BB"}""")
        send(Frame.Binary(true, byteArrayOf(1)))
        assertError("2", "Bluetooth device error: 66:77:88:99:AA:BB is not a paired device.")
        // The second job names the bonded device, but its connect throws, which yields the
        // socket-connection error.
        shadowOf(socket).setConnectException(IOException("refused"))
        socket.close()
        request("3", "BLUETOOTH_PRINT", comm)
        send(Frame.Binary(true, byteArrayOf(1)))
        assertError("3", "Bluetooth device error: Bluetooth socket connection failed.")
        // Both errors must also reach the stored logs; the list doubles as the failure message.
        val logs = runBlocking { LogsDataStoreHelper.logs(app).first() }.map { it.message }
        assertTrue(logs.toString(), "Bluetooth device error: 66:77:88:99:AA:BB is not a paired device." in logs)
        assertTrue(logs.toString(), "Bluetooth device error: Bluetooth socket connection failed." in logs)
    }

    @Test
    fun twoWayCommunication() = Harness.session {
        request("4", "BLUETOOTH_BIDI_COMM", comm)
        assertEquals("Connected", reply()["result"]!!.jsonObject["result"]!!.jsonPrimitive.content)
        request("4", "SEND", "hello")
        // readNBytes(5) rather than readBytes: the link stays open, so the stream has no end to
        // read to.
        assertEquals("hello", withContext(Dispatchers.IO) { shadowOf(socket).outputStreamSink.readNBytes(5) }.decodeToString())
        shadowOf(socket).inputStreamFeeder.write("world".encodeToByteArray())
        val data = reply()
        assertEquals("4" to "world", data["id"]!!.jsonPrimitive.content to data["data"]!!.jsonPrimitive.content)
        request("4", "CLOSE")
        assertEnd("4", reply())
        shadowOf(socket).inputStreamFeeder.close() // the device's end goes down, as the closed link's would
        // Waiting for every BluetoothReaderThread to end lets the ping below catch any message the
        // ended read would send.
        Harness.waitFor("the reader thread to end") { Thread.getAllStackTraces().keys.none { it is BluetoothReaderThread } }
        assertPingAnswered()
    }

    @Test
    fun twoWayFailuresAreReportedOnce() = Harness.session {
        request("5", "BLUETOOTH_BIDI_COMM", """{"address":"66:77:88:99:AA:BB"}""")
        assertError("5", "Could not create Bluetooth bidi communication. Error: 66:77:88:99:AA:BB is not a paired device.")
        request("6", "BLUETOOTH_BIDI_COMM", comm)
        reply()
        // Joining makes sure the byte is in the pipe and its writer thread is gone before any
        // reply is awaited.
        thread { shadowOf(socket).inputStreamFeeder.write(1) }.join() // the device's writer dies: the read fails
        assertEquals("\u0001", reply()["data"]!!.jsonPrimitive.content)
        // The failed read gives one error message under job 6 and then the job's end; the ping
        // afterwards shows that nothing more came.
        val error = reply()
        assertTrue(error.toString(), error["data"]!!.jsonPrimitive.content.startsWith(
            "Could not create Bluetooth bidi communication. Error: Bluetooth socket reading failed. Error: "))
        assertEnd("6", reply())
        assertPingAnswered()
    }

    /**
     * A failed job sends two replies: an error carrying the id, type "error" and the exact text,
     * then its end.
     */
    private suspend fun DefaultClientWebSocketSession.assertError(id: String, text: String) {
        val error = reply()
        assertEquals(listOf(id, "error", text), listOf("id", "type", "data").map { error[it]!!.jsonPrimitive.content })
        assertEnd(id, reply())
    }

    /**
     * JSON true and the string "true" both give the content "true", so either form of last passes.
     */
    private fun assertEnd(id: String, last: JsonObject) =
        assertEquals(id to "true", last["id"]!!.jsonPrimitive.content to last["last"]!!.jsonPrimitive.content)

    /** Nothing else came: the next reply answers a PING. */
    private suspend fun DefaultClientWebSocketSession.assertPingAnswered() {
        request("9", "PING")
        val pong = reply()
        assertEquals("9" to "pong", pong["id"]!!.jsonPrimitive.content to pong["pong"]!!.jsonObject["pong"]!!.jsonPrimitive.content)
    }
}
