package com.jalmetra.jsprintmanager

import app.printer.WsMessageSerializer
import kotlinx.serialization.Serializable

/**
 * Only "data" may be absent; "id" and "type" are required when decoding.
 */
@Serializable(with = WsMessageSerializer::class)
data class WSMessage(
    @JvmField
    val id: String,
    @JvmField
    val type: String,
    @JvmField
    val data: String? = null
)
