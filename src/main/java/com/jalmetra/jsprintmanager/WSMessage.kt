package com.jalmetra.jsprintmanager

import app.printer.WsMessageSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Only "data" may be absent; "id" and "type" are required when decoding.
 */
@Serializable(with = WsMessageSerializer::class)
data class WSMessage(
    @JvmField
    val id: String,
    @JvmField
    val type: String,
    @JvmField
    val data: String? = null
) {
    /** The serializer's form: bit n of [seen] is set when element n was read; a missing id or type fails, an unread optional one takes its default. */
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, id: String?, type: String?, data: String?) : this(
        id.also { if ((seen and 3) != 3) throwMissingFieldException(seen, 3, WsMessageSerializer.descriptor) }!!,
        type!!, if ((seen and 4) != 0) data else null
    )
}
