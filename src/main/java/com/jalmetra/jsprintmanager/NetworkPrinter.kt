package com.jalmetra.jsprintmanager

import app.printer.NetworkPrinterSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * A network (TCP/IP) printer; ip and dns are required, port and onError may be absent.
 */
@Serializable(with = NetworkPrinterSerializer::class)
class NetworkPrinter(
    val ip: String,
    val dns: String,
    val port: Int = 0,
    val onError: Function1<*, *>? = null
) {
    /** The serializer's form: bit n of [seen] is set when element n was read; a missing ip or dns fails, an unread optional one takes its default. */
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, ip: String?, dns: String?, port: Int, onError: Function1<*, *>?) : this(
        ip.also { if ((seen and 3) != 3) throwMissingFieldException(seen, 3, NetworkPrinterSerializer.descriptor) }!!,
        dns!!, if ((seen and 4) != 0) port else 0, if ((seen and 8) != 0) onError else null
    )
}
