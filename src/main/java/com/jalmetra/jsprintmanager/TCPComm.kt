package com.jalmetra.jsprintmanager

import kotlinx.serialization.Serializable

/**
 * The TCP target of a bidirectional session; host and port are required.
 */
@Serializable
data class TCPComm(
    val host: String,
    val port: Int
)
