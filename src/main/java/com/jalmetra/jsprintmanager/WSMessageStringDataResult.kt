package com.jalmetra.jsprintmanager

import kotlinx.serialization.Serializable

/**
 * Same StringResult payload as WSMessageStringResult, but serialized under "data".
 */
@Serializable
data class WSMessageStringDataResult(
    val id: String,
    val type: String = "message",
    val data: StringResult = StringResult(null)
)
