package com.jalmetra.jsprintmanager

import app.printer.WSMessageBTListSerializer
import kotlinx.serialization.Serializable

/**
 * Type defaults to "message"; data stays null when no list is given.
 */
@Serializable(with = WSMessageBTListSerializer::class)
data class WSMessageBTList(
    @JvmField
    val id: String,
    @JvmField
    val type: String = "message",
    @JvmField
    val data: ResultBTList? = null
)
