package com.jalmetra.jsprintmanager

import app.printer.WSMessagePongSerializer
import kotlinx.serialization.Serializable

/**
 * The payload sits under "pong" rather than "data".
 */
@Serializable(with = WSMessagePongSerializer::class)
data class WSMessagePong(
    @JvmField
    val id: String,
    @JvmField
    val type: String = "message",
    @JvmField
    val pong: Pong = Pong(null)
)
