package app.printer

import com.jalmetra.jsprintmanager.BTComm
import com.jalmetra.jsprintmanager.BluetoothPrinter
import com.jalmetra.jsprintmanager.WSMessage
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import java.io.IOException

/** BLUETOOTH_PRINT: prints [bytes] to the device that the request's BTComm names. */
internal suspend fun bluetoothPrint(connection: PrinterConnection, request: WSMessage, bytes: ByteArray) {
    val job = PendingMessageJob(request.id.toLong(), 1, bytes) // type 1: BLUETOOTH_PRINT
    val id = job.id.toString()
    try {
        val comm = Json.decodeFromString(BTComm.serializer(), request.data!!)
        val printer = BluetoothPrinter(comm.address, comm.channel)
        // The result comes on the link's thread; once the job is closed, nobody waits for it.
        connection.addJob(id, { printer.listener = null })
        printer.handleMessage { result ->
            runBlocking {
                val error = result["error"]
                if (error != null) {
                    BluetoothErrorReporter(IOException(error.toString()), connection, id).report()
                } else {
                    connection.sendStatus(id, result["result"].toString())
                    connection.finish(id)
                }
            }
        }
        printer.start(connection.context, BufferedBytesImpl().apply { this.bytes = job.msgContent })
    } catch (e: Exception) {
        BluetoothErrorReporter(e, connection, id).report()
    }
}

/**
 * BLUETOOTH_BIDI_COMM: opens a two-way connection to the device that the request's BTComm names.
 * A SEND that cannot be written is dropped: a broken link fails the read too, which reports it.
 */
internal suspend fun bluetoothBidiComm(connection: PrinterConnection, request: WSMessage) {
    val id = request.id
    try {
        val link = BluetoothConnection(connection.context, Json.decodeFromString(BTComm.serializer(), request.data!!))
        link.onConnected = { runBlocking { connection.sendStatus(id, "Connected") } }
        link.onData = { data -> runBlocking { connection.handleOutgoing(id, data.decodeToString()) } }
        link.onError = { message -> runBlocking { BidiErrorReporter(IOException(message), connection, id).report() } }
        connection.addJob(id, link::close) { data -> runCatching { link.write(data) } }
        link.open(false)
    } catch (e: Exception) {
        BidiErrorReporter(e, connection, id).report()
    }
}
