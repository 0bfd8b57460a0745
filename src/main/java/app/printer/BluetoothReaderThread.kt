/*
 * Connects to a Bluetooth device over RFCOMM on its own thread and forwards received bytes to the
 * owner's onData callback until reading fails or close() sets the owner's state to 4. run()
 * cancels discovery and tries the service-record socket when the configured channel is 0, falling
 * back to channel sockets created by reflection. On success it sets state 3, exposes outputStream
 * and calls onConnected. The owner's state is shared: run() writes 2 and 3, close() writes 4, and
 * the read loop checks it before each read.
 */
package app.printer

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID

class BluetoothReaderThread(
    private val owner: BluetoothConnection,
    private val device: BluetoothDevice,
    bufferSize: Int,
) : Thread() {

    private var socket: BluetoothSocket? = null
    private var inputStream: InputStream? = null
    /**
     * Stays null until run() connects; callers write through it, and close() closes it.
     */
    var outputStream: OutputStream? = null

    /**
     * Reused for every read, so each chunk is copied into a new array before onData receives it.
     */
    private val buffer = ByteArray(bufferSize)

    fun close() {
        try {
            // Set before the streams close, so when the blocked read then fails, the loop exits
            // and the error check further down skips onError.
            owner.state = 4
            inputStream?.close()
            outputStream?.close()
            socket?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun run() {
        owner.state = 2
        owner.adapter?.cancelDiscovery()

        val startedAtMs = System.currentTimeMillis()
        while (
            owner.adapter!!.isDiscovering &&
            System.currentTimeMillis() - startedAtMs < 5000L
        ) {
            // Wait up to five seconds for discovery to stop.
        }

        // Channel 0 looks the serial port service up; a configured channel is connected to below.
        if (owner.comm.channel == 0) try {
            socket = device.createRfcommSocketToServiceRecord(
                UUID.fromString("00001101-0000-1000-8000-00805f9b34fb")
            )
            socket?.connect()
        } catch (_: Exception) {
            socket?.close()
            socket = null
        }

        // Reached when the standard socket was not tried or failed to connect; tries the configured
        // channel, or else channels 1, 2 and 3, and keeps the first that connects.
        if (socket == null) {
            // Fall back to the hidden createRfcommSocket(int), whose lookup may fail too.
            for (channel in if (owner.comm.channel == 0) 1..3 else listOf(owner.comm.channel)) {
                try {
                    val method = device.javaClass.getMethod("createRfcommSocket", Int::class.javaPrimitiveType)
                    socket = method.invoke(device, channel) as BluetoothSocket
                    socket!!.connect()
                    break
                } catch (_: Exception) {
                    runCatching { socket?.close() }
                    socket = null
                }
            }
        }

        if (socket == null) {
            owner.onError?.invoke("Bluetooth socket connection failed.")
            return
        }

        owner.state = 3
        // With skipInput no input stream is taken, so run() returns right after onConnected and
        // only outputStream is used.
        inputStream = if (owner.skipInput) null else socket!!.inputStream
        outputStream = socket?.outputStream
        owner.onConnected?.invoke()

        if (inputStream == null) return

        var readError: IOException? = null
        while (true) {
            if (owner.state == 4) return

            val numBytesRead = try {
                inputStream?.read(buffer) ?: 0
            } catch (e: IOException) {
                readError = e
                break
            }

            if (numBytesRead > 0) {
                val dataRecvBuff = ByteArray(numBytesRead)
                System.arraycopy(buffer, 0, dataRecvBuff, 0, numBytesRead)
                owner.onData?.invoke(dataRecvBuff)
            }
        }

        // A read failure while state is 4 or 0 is not reported through onError.
        if (owner.state != 4 && owner.state != 0) {
            owner.onError?.invoke("Bluetooth socket reading failed. Error: ${readError?.message}")
        }
    }
}
