package com.jalmetra.jsprintmanager

import app.printer.IppMessageSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Credentials default to empty strings; the URI and message are required.
 */
@Serializable(with = IppMessageSerializer::class)
data class IPPMessage(
    @JvmField
    val deviceUri: String,
    @JvmField
    val ippMessage: IPPBinMessage,
    @JvmField
    val userName: String = "",
    @JvmField
    val password: String = ""
) {
    /** The serializer's form: bit n of [seen] is set when element n was read; a missing deviceUri or ippMessage fails, an unread optional one takes its default. */
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, deviceUri: String?, ippMessage: IPPBinMessage?, userName: String?, password: String?) : this(
        deviceUri.also { if ((seen and 3) != 3) throwMissingFieldException(seen, 3, IppMessageSerializer.descriptor) }!!,
        ippMessage!!, if ((seen and 4) != 0) userName!! else "", if ((seen and 8) != 0) password!! else ""
    )
}
