package com.jalmetra.jsprintmanager

import app.printer.WSMessageStringDataResultSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Same StringResult payload as WSMessageStringResult, but serialized under "data".
 */
@Serializable(with = WSMessageStringDataResultSerializer::class)
data class WSMessageStringDataResult(
    @JvmField
    val id: String,
    @JvmField
    val type: String = "message",
    @JvmField
    val data: StringResult = StringResult(null)
) {
    /** The serializer's form: bit n of [seen] is set when element n was read; a missing id fails, an unread optional one takes its default. */
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, id: String?, type: String?, data: StringResult?) : this(
        id.also { if ((seen and 1) != 1) throwMissingFieldException(seen, 1, WSMessageStringDataResultSerializer.descriptor) }!!,
        if ((seen and 2) != 0) type!! else "message", if ((seen and 4) != 0) data!! else StringResult(null)
    )
}
