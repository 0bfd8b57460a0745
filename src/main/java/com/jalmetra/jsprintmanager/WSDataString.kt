/*
 * Wraps one optional string, null when decoded input omits it.
 */
package com.jalmetra.jsprintmanager

import kotlinx.serialization.Serializable

@Serializable
data class WSDataString(
    val data: String? = null
)
