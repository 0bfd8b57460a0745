package com.jalmetra.jsprintmanager

import app.printer.WSMessageStringDataDataResultSerializer
import kotlinx.serialization.Serializable

/**
 * Wraps StringDataResult under "data", unlike WSMessageStringDataResult, which wraps StringResult.
 */
@Serializable(with = WSMessageStringDataDataResultSerializer::class)
data class WSMessageStringDataDataResult(
    @JvmField
    val id: String,
    @JvmField
    val type: String = "message",
    @JvmField
    val data: StringDataResult = StringDataResult(null)
)
