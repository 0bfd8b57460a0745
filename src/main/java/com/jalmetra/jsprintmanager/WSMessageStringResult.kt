package com.jalmetra.jsprintmanager

import kotlinx.serialization.Serializable

/**
 * The payload goes under "result", not "data" as in WSMessageStringDataResult.
 */
@Serializable
data class WSMessageStringResult(
    val id: String,
    val type: String = "message",
    val result: StringResult = StringResult(null)
)
