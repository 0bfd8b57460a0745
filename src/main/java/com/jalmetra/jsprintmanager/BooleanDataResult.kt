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
) {
    /** The serializer's form: bit n of [seen] is set when element n was read; an unread element takes its default. */
    constructor(seen: Int, data: Boolean) : this(
        if ((seen and 1) != 0) data else false
    )
}
