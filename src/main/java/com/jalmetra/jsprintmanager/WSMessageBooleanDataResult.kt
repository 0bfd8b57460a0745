package com.jalmetra.jsprintmanager

import app.printer.WSMessageBooleanDataResultSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Without "data" this decodes as BooleanDataResult(false), never null.
 */
@Serializable(with = WSMessageBooleanDataResultSerializer::class)
data class WSMessageBooleanDataResult(
    @JvmField
    val id: String,
    @JvmField
    val type: String = "message",
    @JvmField
    val data: BooleanDataResult = BooleanDataResult(false)
) {
    /** The serializer's form: bit n of [seen] is set when element n was read; a missing id fails, an unread optional one takes its default. */
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, id: String?, type: String?, data: BooleanDataResult?) : this(
        id.also { if ((seen and 1) != 1) throwMissingFieldException(seen, 1, WSMessageBooleanDataResultSerializer.descriptor) }!!,
        if ((seen and 2) != 0) type!! else "message", if ((seen and 4) != 0) data!! else BooleanDataResult(false)
    )
}
