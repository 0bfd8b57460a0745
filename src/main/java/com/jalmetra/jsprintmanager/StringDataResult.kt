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
) {
    /** The serializer's form: bit n of [seen] is set when element n was read; an unread element takes its default. */
    constructor(seen: Int, data: String?) : this(
        if ((seen and 1) != 0) data else null
    )
}
