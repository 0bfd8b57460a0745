package com.jalmetra.jsprintmanager

import app.printer.WSMessageStringDataDataResultSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Wraps StringDataResult under "data", unlike WSMessageStringDataResult, which wraps StringResult.
 */
@Serializable(with = WSMessageStringDataDataResultSerializer::class)
data class WSMessageStringDataDataResult(
    @JvmField
    val id: String,
    @JvmField
    val type: String = "message",
    @JvmField
    val data: StringDataResult = StringDataResult(null)
) {
    /** The serializer's form: bit n of [seen] is set when element n was read; a missing id fails, an unread optional one takes its default. */
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, id: String?, type: String?, data: StringDataResult?) : this(
        id.also { if ((seen and 1) != 1) throwMissingFieldException(seen, 1, WSMessageStringDataDataResultSerializer.descriptor) }!!,
        if ((seen and 2) != 0) type!! else "message", if ((seen and 4) != 0) data!! else StringDataResult(null)
    )
}
