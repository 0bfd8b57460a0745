package com.jalmetra.jsprintmanager

import app.printer.WSMessageBTListSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Type defaults to "message"; data stays null when no list is given.
 */
@Serializable(with = WSMessageBTListSerializer::class)
data class WSMessageBTList(
    @JvmField
    val id: String,
    @JvmField
    val type: String = "message",
    @JvmField
    val data: ResultBTList? = null
) {
    /** The serializer's form: bit n of [seen] is set when element n was read; a missing id fails, an unread optional one takes its default. */
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, id: String?, type: String?, data: ResultBTList?) : this(
        id.also { if ((seen and 1) != 1) throwMissingFieldException(seen, 1, WSMessageBTListSerializer.descriptor) }!!,
        if ((seen and 2) != 0) type!! else "message", if ((seen and 4) != 0) data else null
    )
}
