package com.jalmetra.jsprintmanager

import kotlinx.serialization.Serializable

/**
 * The payload sits under "pong" rather than "data".
 */
@Serializable
data class WSMessagePong(
    val id: String,
    val type: String = "message",
    val pong: Pong = Pong(null)
)
