package com.jalmetra.jsprintmanager

import app.printer.IppResponseSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * responseData may be null, but both fields must be present when decoding.
 */
@Serializable(with = IppResponseSerializer::class)
data class IPPResponse(
    @JvmField
    val responseCode: Int,
    @JvmField
    val responseData: ByteArray?
) {
    /** The serializer's form: bit n of [seen] is set when element n was read; a missing responseCode or responseData fails. */
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, responseCode: Int, responseData: ByteArray?) : this(
        responseCode.also { if ((seen and 3) != 3) throwMissingFieldException(seen, 3, IppResponseSerializer.descriptor) },
        responseData
    )
}
