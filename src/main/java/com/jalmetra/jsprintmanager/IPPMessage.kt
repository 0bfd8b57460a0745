package com.jalmetra.jsprintmanager

import kotlinx.serialization.Serializable

/**
 * Credentials default to empty strings; the URI and message are required.
 */
@Serializable
data class IPPMessage(
    val device_uri: String,
    val ipp_message: IPPBinMessage,
    val user_name: String = "",
    val password: String = ""
)
