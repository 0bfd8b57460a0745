package com.jalmetra.jsprintmanager

import kotlinx.serialization.Serializable

/**
 * Type defaults to "message"; data stays null when no list is given.
 */
@Serializable
data class WSMessageBTList(
    val id: String,
    val type: String = "message",
    val data: ResultBTList? = null
)
