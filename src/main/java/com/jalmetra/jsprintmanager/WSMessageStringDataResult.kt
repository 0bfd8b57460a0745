package com.jalmetra.jsprintmanager

import app.printer.WSMessageStringDataResultSerializer
import kotlinx.serialization.Serializable

/**
 * Same StringResult payload as WSMessageStringResult, but serialized under "data".
 */
@Serializable(with = WSMessageStringDataResultSerializer::class)
data class WSMessageStringDataResult(
    @JvmField
    val id: String,
    @JvmField
    val type: String = "message",
    @JvmField
    val data: StringResult = StringResult(null)
)
