package com.jalmetra.jsprintmanager

import app.printer.IppResponseSerializer
import kotlinx.serialization.Serializable

/**
 * responseData may be null, but both fields must be present when decoding.
 */
@Serializable(with = IppResponseSerializer::class)
data class IPPResponse(
    @JvmField
    val responseCode: Int,
    @JvmField
    val responseData: ByteArray?
)
