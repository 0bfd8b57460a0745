package com.jalmetra.jsprintmanager

import app.printer.ClientAppInfoSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * All three fields lack defaults, so decoding fails if any is missing.
 */
@Serializable(with = ClientAppInfoSerializer::class)
data class ClientAppInfo(
    @JvmField
    val version: String,
    @JvmField
    val os: String,
    @JvmField
    val arch: String
) {
    /** The serializer's form: bit n of [seen] is set when element n was read; a missing version, os or arch fails. */
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, version: String?, os: String?, arch: String?) : this(
        version.also { if ((seen and 7) != 7) throwMissingFieldException(seen, 7, ClientAppInfoSerializer.descriptor) }!!,
        os!!, arch!!
    )
}
