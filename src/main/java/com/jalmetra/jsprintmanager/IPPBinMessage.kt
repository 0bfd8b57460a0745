package com.jalmetra.jsprintmanager

import kotlinx.serialization.Serializable

/**
 * data is a ByteArray, so the generated equals compares it by reference.
 */
@Serializable
data class IPPBinMessage(
    val type: String,
    val data: ByteArray
)
