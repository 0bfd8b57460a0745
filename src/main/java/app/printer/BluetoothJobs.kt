package app.printer

import com.jalmetra.jsprintmanager.WSMessage

/** BLUETOOTH_PRINT: prints [bytes] to the device that the request's BTComm names. */
internal suspend fun bluetoothPrint(connection: PrinterConnection, request: WSMessage, bytes: ByteArray) {
    TODO("issue 8")
}

/** BLUETOOTH_BIDI_COMM: opens a two-way connection to the device that the request's BTComm names. */
internal suspend fun bluetoothBidiComm(connection: PrinterConnection, request: WSMessage) {
    TODO("issue 8")
}
