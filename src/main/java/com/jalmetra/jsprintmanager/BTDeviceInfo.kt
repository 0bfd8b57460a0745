package com.jalmetra.jsprintmanager

import app.printer.BTDeviceInfoSerializer
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty JSON object decodes.
 */
@Serializable(with = BTDeviceInfoSerializer::class)
data class BTDeviceInfo(
    @JvmField
    val name: String  = "",
    @JvmField
    val address: String = "",
    @JvmField
    val classOfDevice: Int = 0,
    @JvmField
    val connected: Boolean = false,
    @JvmField
    val authenticated: Boolean = false,
    @JvmField
    val remembered: Boolean = false
) {
    /** The serializer's form: bit n of [seen] is set when element n was read; an unread element takes its default. */
    constructor(seen: Int, name: String?, address: String?, classOfDevice: Int, connected: Boolean, authenticated: Boolean, remembered: Boolean) : this(
        if ((seen and 1) != 0) name!! else "", if ((seen and 2) != 0) address!! else "",
        if ((seen and 4) != 0) classOfDevice else 0, if ((seen and 8) != 0) connected else false,
        if ((seen and 16) != 0) authenticated else false, if ((seen and 32) != 0) remembered else false
    )
}
