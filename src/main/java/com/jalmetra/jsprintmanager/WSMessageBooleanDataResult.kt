package com.jalmetra.jsprintmanager

import kotlinx.serialization.Serializable

/**
 * Without "data" this decodes as BooleanDataResult(false), never null.
 */
@Serializable
data class WSMessageBooleanDataResult(
    val id: String,
    val type: String = "message",
    val data: BooleanDataResult = BooleanDataResult(false)
)
