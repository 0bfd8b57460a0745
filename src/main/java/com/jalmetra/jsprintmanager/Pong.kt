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
) {
    /** The serializer's form: bit n of [seen] is set when element n was read; an unread element takes its default. */
    constructor(seen: Int, pong: String?) : this(
        if ((seen and 1) != 0) pong else null
    )
}
