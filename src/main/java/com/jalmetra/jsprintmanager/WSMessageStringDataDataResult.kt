package com.jalmetra.jsprintmanager

import kotlinx.serialization.Serializable

/**
 * Wraps StringDataResult under "data", unlike WSMessageStringDataResult, which wraps StringResult.
 */
@Serializable
data class WSMessageStringDataDataResult(
    val id: String,
    val type: String = "message",
    val data: StringDataResult = StringDataResult(null)
)
