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
) {
    /** The serializer's form: bit n of [seen] is set when element n was read; an unread element takes its default. */
    constructor(seen: Int, message: String?) : this(
        if ((seen and 1) != 0) message!! else ""
    )
}
