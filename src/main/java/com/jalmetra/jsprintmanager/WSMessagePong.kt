package com.jalmetra.jsprintmanager

import app.printer.WSMessagePongSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The payload sits under "pong" rather than "data".
 */
@Serializable(with = WSMessagePongSerializer::class)
data class WSMessagePong(
    @JvmField
    val id: String,
    @JvmField
    val type: String = "message",
    @JvmField
    val pong: Pong = Pong(null)
) {
    /** The serializer's form: bit n of [seen] is set when element n was read; a missing id fails, an unread optional one takes its default. */
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, id: String?, type: String?, pong: Pong?) : this(
        id.also { if ((seen and 1) != 1) throwMissingFieldException(seen, 1, WSMessagePongSerializer.descriptor) }!!,
        if ((seen and 2) != 0) type!! else "message", if ((seen and 4) != 0) pong!! else Pong(null)
    )
}
