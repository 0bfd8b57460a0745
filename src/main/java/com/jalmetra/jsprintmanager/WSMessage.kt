package com.jalmetra.jsprintmanager

import kotlinx.serialization.Serializable

/**
 * Only "data" may be absent; "id" and "type" are required when decoding.
 */
@Serializable
data class WSMessage(
    val id: String,
    val type: String,
    val data: String? = null
)
