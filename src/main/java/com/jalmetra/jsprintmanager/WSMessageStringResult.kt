package com.jalmetra.jsprintmanager

import app.printer.WSMessageStringResultSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The payload goes under "result", not "data" as in WSMessageStringDataResult.
 */
@Serializable(with = WSMessageStringResultSerializer::class)
data class WSMessageStringResult(
    @JvmField
    val id: String,
    @JvmField
    val type: String = "message",
    @JvmField
    val result: StringResult = StringResult(null)
) {
    /** The serializer's form: bit n of [seen] is set when element n was read; a missing id fails, an unread optional one takes its default. */
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, id: String?, type: String?, result: StringResult?) : this(
        id.also { if ((seen and 1) != 1) throwMissingFieldException(seen, 1, WSMessageStringResultSerializer.descriptor) }!!,
        if ((seen and 2) != 0) type!! else "message", if ((seen and 4) != 0) result!! else StringResult(null)
    )
}
