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
)
