package com.jalmetra.jsprintmanager

import app.printer.WSMessageStringResultSerializer
import kotlinx.serialization.Serializable

/**
 * The payload goes under "result", not "data" as in WSMessageStringDataResult.
 */
@Serializable(with = WSMessageStringResultSerializer::class)
data class WSMessageStringResult(
    @JvmField
    val id: String,
    @JvmField
    val type: String = "message",
    @JvmField
    val result: StringResult = StringResult(null)
)
