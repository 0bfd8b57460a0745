package com.jalmetra.jsprintmanager

import kotlinx.serialization.Serializable

/**
 * Has no data field; built with only an id, last is true.
 */
@Serializable
data class WSMessageLast(
    val id: String,
    val type: String = "message",
    val last: Boolean = true
)
