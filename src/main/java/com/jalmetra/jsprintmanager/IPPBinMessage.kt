package com.jalmetra.jsprintmanager

import app.printer.IPPBinMessageSerializer
import kotlinx.serialization.Serializable

/**
 * data is a ByteArray, so the generated equals compares it by reference.
 */
@Serializable(with = IPPBinMessageSerializer::class)
data class IPPBinMessage(
    @JvmField
    val type: String,
    @JvmField
    val data: ByteArray
)
