package com.jalmetra.jsprintmanager

import app.printer.PongSerializer
import kotlinx.serialization.Serializable

/**
 * The ping reply payload; an absent "pong" decodes as null.
 */
@Serializable(with = PongSerializer::class)
data class Pong(
    @JvmField
    val pong: String? = null
)
