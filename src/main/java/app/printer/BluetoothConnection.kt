package app.printer

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import com.jalmetra.jsprintmanager.BTComm
import java.io.IOException

/**
 * An RFCOMM link to the bonded device [comm].address, which a BluetoothReaderThread opens and,
 * unless [skipInput], reads. [state]: 0 idle, 2 connecting, 3 connected, 4 closing.
 */
class BluetoothConnection(context: Context, val comm: BTComm) {
    @Volatile
    var state = 0
    val adapter: BluetoothAdapter? = context.getSystemService(BluetoothManager::class.java)?.adapter
    var skipInput = false
        private set

    var onConnected: (() -> Unit)? = null
    var onData: ((ByteArray) -> Unit)? = null

    /** A print's end: `{"result": text}`, or `{"error": text}` when the link or the write failed. */
    var onFinished: ((Map<String, Any?>) -> Unit)? = null

    /** Unless replaced, a failure of the link ends the session with it as the error. */
    var onError: ((String) -> Unit)? = { message -> onFinished?.invoke(mapOf("error" to message)) }

    @Volatile
    private var thread: BluetoothReaderThread? = null

    /** Connects on a reader thread; throws when [comm].address is not a paired device. */
    fun open(skipInput: Boolean) {
        this.skipInput = skipInput
        val device = adapter?.bondedDevices?.firstOrNull { it.address == comm.address }
            ?: throw IOException("${comm.address} is not a paired device.")
        // Assigned before it starts: onConnected, on that thread, may write at once.
        val reader = BluetoothReaderThread(this, device, comm.receive_buffer_size)
        thread = reader
        reader.start()
    }

    /** Writes [bytes] to the device; throws when the link is not open or the write fails. */
    fun write(bytes: ByteArray) {
        val output = thread?.outputStream ?: throw IOException("Bluetooth device not connected.")
        output.write(bytes)
        output.flush()
    }

    /** Writes a print's bytes, then gives its end to [onFinished]. */
    fun write(data: BufferedBytes) {
        val result = try {
            write(data.bytes)
            mapOf("result" to "Sent ${data.bytes.size} bytes.")
        } catch (e: IOException) {
            mapOf("error" to e.message)
        }
        onFinished?.invoke(result)
    }

    /** Sets state 4 and closes the link; the reader thread then ends without an error. */
    fun close() {
        thread?.close()
    }
}
