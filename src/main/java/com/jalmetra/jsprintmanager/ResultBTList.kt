package com.jalmetra.jsprintmanager

import app.printer.ResultBTListSerializer
import kotlinx.serialization.Serializable

/**
 * The paired Bluetooth devices; an absent "result" decodes as null.
 */
@Serializable(with = ResultBTListSerializer::class)
data class ResultBTList(
    @JvmField
    val result: List<BTDeviceInfo>? = null
) {
    /** The serializer's form: bit n of [seen] is set when element n was read; an unread element takes its default. */
    constructor(seen: Int, result: List<BTDeviceInfo>?) : this(
        if ((seen and 1) != 0) result else null
    )
}
