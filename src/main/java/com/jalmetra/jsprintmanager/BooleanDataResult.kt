package com.jalmetra.jsprintmanager

import app.printer.BooleanDataResultSerializer
import kotlinx.serialization.Serializable

/**
 * An absent data field decodes as false.
 */
@Serializable(with = BooleanDataResultSerializer::class)
data class BooleanDataResult(
    @JvmField
    val data: Boolean = false
)
