/*
 * Sends one byte buffer to a Bluetooth device at a set address and channel, then hands the
 * finished session's result map to the listener.
 */
package com.jalmetra.jsprintmanager

import android.content.Context
import app.printer.BluetoothConnection
import app.printer.BufferedBytes
import app.printer.ConnectionCallback
import kotlinx.serialization.Serializable

@Serializable
class BluetoothPrinter(
    val address: String,
    val channel: Int = 0,
    @kotlinx.serialization.Transient
    var listener: ((instruction: Map<String, Any?>) -> Unit)? = null)
    : ConnectionCallback {
    override fun handleMessage(listener: (msg: Map<String, Any?>) -> Unit) {
        this.listener = listener
    }

    override fun start(context: Context, fileInfo: BufferedBytes) {
        val session = BluetoothConnection(context, BTComm(address = address, channel = channel))
        // The write waits for the connected callback, and the session closes only after the
        // listener has seen the result.
        session.onConnected = { session.write(fileInfo) }
        session.onFinished = { result -> listener?.invoke(result); session.close() }
        session.open(false)
    }
}
