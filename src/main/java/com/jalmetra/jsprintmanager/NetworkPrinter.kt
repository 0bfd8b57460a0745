package com.jalmetra.jsprintmanager

import app.printer.NetworkPrinterSerializer
import kotlinx.serialization.Serializable

/**
 * A network (TCP/IP) printer; ip and dns are required, port and onError may be absent.
 */
@Serializable(with = NetworkPrinterSerializer::class)
class NetworkPrinter(
    val ip: String,
    val dns: String,
    val port: Int = 0,
    val onError: Function1<*, *>? = null
)
