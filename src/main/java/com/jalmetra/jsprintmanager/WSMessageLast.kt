package com.jalmetra.jsprintmanager

import app.printer.WSMessageLastSerializer
import kotlinx.serialization.Serializable

/**
 * Has no data field; built with only an id, last is true.
 */
@Serializable(with = WSMessageLastSerializer::class)
data class WSMessageLast(
    @JvmField
    val id: String,
    @JvmField
    val type: String = "message",
    @JvmField
    val last: Boolean = true
)
