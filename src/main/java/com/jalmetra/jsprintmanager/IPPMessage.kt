package com.jalmetra.jsprintmanager

import app.printer.IppMessageSerializer
import kotlinx.serialization.Serializable

/**
 * Credentials default to empty strings; the URI and message are required.
 */
@Serializable(with = IppMessageSerializer::class)
data class IPPMessage(
    @JvmField
    val deviceUri: String,
    @JvmField
    val ippMessage: IPPBinMessage,
    @JvmField
    val userName: String = "",
    @JvmField
    val password: String = ""
)
