package com.jalmetra.jsprintmanager

import app.printer.WorkerInstanceSerializer
import kotlinx.serialization.Serializable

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
}
