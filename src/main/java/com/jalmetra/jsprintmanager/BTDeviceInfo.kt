package com.jalmetra.jsprintmanager

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty JSON object decodes.
 */
@Serializable
data class BTDeviceInfo(
    val name: String  = "",
    val address: String = "",
    val classOfDevice: Int = 0,
    val connected: Boolean = false,
    val authenticated: Boolean = false,
    val remembered: Boolean = false
)
