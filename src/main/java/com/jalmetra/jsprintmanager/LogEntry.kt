package com.jalmetra.jsprintmanager

import kotlinx.serialization.Serializable

/**
 * An entry decodes even when message is absent.
 */
@Serializable
data class LogEntry(
    val message: String = ""
)
