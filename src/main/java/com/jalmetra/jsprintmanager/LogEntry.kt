package com.jalmetra.jsprintmanager

import app.printer.LogEntrySerializer
import kotlinx.serialization.Serializable

/**
 * An entry decodes even when message is absent.
 */
@Serializable(with = LogEntrySerializer::class)
data class LogEntry(
    @JvmField
    val message: String = ""
)
