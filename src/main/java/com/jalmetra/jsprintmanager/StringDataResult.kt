package com.jalmetra.jsprintmanager

import app.printer.StringDataResultSerializer
import kotlinx.serialization.Serializable

/**
 * A string payload under "data", like WSDataString under another serial name.
 */
@Serializable(with = StringDataResultSerializer::class)
data class StringDataResult(
    @JvmField
    val data: String? = null
)
