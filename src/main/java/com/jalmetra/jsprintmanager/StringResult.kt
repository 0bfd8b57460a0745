package com.jalmetra.jsprintmanager

import app.printer.StringResultSerializer
import kotlinx.serialization.Serializable

/**
 * A string payload under "result"; absent, it decodes as null.
 */
@Serializable(with = StringResultSerializer::class)
data class StringResult(
    @JvmField
    val result: String? = null
)
