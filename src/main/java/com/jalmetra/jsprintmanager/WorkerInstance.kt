package com.jalmetra.jsprintmanager

import app.printer.WorkerInstanceSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * User, domain and port have no defaults, so all are required when decoding.
 */
@Serializable(with = WorkerInstanceSerializer::class)
data class WorkerInstance(
    @JvmField
    val user: String,
    @JvmField
    val domain: String,
    @JvmField
    val port: Int
) {
    /**
     * The port-only form leaves user and domain as empty strings.
     */
    constructor(port: Int) : this("", "", port)

    /** The serializer's form: bit n of [seen] is set when element n was read; a missing user, domain or port fails. */
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, user: String?, domain: String?, port: Int) : this(
        user.also { if ((seen and 7) != 7) throwMissingFieldException(seen, 7, WorkerInstanceSerializer.descriptor) }!!,
        domain!!, port
    )
}
