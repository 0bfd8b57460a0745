package com.jalmetra.jsprintmanager

import app.printer.IPPBinMessageSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * data is a ByteArray, so the generated equals compares it by reference.
 */
@Serializable(with = IPPBinMessageSerializer::class)
data class IPPBinMessage(
    @JvmField
    val type: String,
    @JvmField
    val data: ByteArray
) {
    /** The serializer's form: bit n of [seen] is set when element n was read; a missing type or data fails. */
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, type: String?, data: ByteArray?) : this(
        type.also { if ((seen and 3) != 3) throwMissingFieldException(seen, 3, IPPBinMessageSerializer.descriptor) }!!,
        data!!
    )
}
