package com.jalmetra.jsprintmanager

import app.printer.WSMessageLastSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Has no data field; built with only an id, last is true.
 */
@Serializable(with = WSMessageLastSerializer::class)
data class WSMessageLast(
    @JvmField
    val id: String,
    @JvmField
    val type: String = "message",
    @JvmField
    val last: Boolean = true
) {
    /** The serializer's form: bit n of [seen] is set when element n was read; a missing id fails, an unread optional one takes its default. */
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, id: String?, type: String?, last: Boolean) : this(
        id.also { if ((seen and 1) != 1) throwMissingFieldException(seen, 1, WSMessageLastSerializer.descriptor) }!!,
        if ((seen and 2) != 0) type!! else "message", if ((seen and 4) != 0) last else true
    )
}
