package com.jalmetra.jsprintmanager

import kotlinx.serialization.Serializable

/**
 * User, domain and port have no defaults, so all are required when decoding.
 */
@Serializable
data class WorkerInstance(
    val user: String,
    val domain: String,
    val port: Int
) {
    /**
     * The port-only form leaves user and domain as empty strings.
     */
    constructor(port: Int) : this("", "", port)
}
