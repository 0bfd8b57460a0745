package com.jalmetra.jsprintmanager

import app.printer.WSMessageBooleanDataResultSerializer
import kotlinx.serialization.Serializable

/**
 * Without "data" this decodes as BooleanDataResult(false), never null.
 */
@Serializable(with = WSMessageBooleanDataResultSerializer::class)
data class WSMessageBooleanDataResult(
    @JvmField
    val id: String,
    @JvmField
    val type: String = "message",
    @JvmField
    val data: BooleanDataResult = BooleanDataResult(false)
)
