package com.jalmetra.jsprintmanager

import kotlinx.serialization.Serializable

/**
 * responseData may be null, but both fields must be present when decoding.
 */
@Serializable
data class IPPResponse(
    val responseCode: Int,
    val responseData: ByteArray?
)
