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
) {
    /** The serializer's form: bit n of [seen] is set when element n was read; an unread element takes its default. */
    constructor(seen: Int, result: String?) : this(
        if ((seen and 1) != 0) result else null
    )
}
