/*
 * Three optional strings; any the decoded input omits stays null.
 */
package com.jalmetra.jsprintmanager

import kotlinx.serialization.Serializable

@Serializable
data class WSMessageUrl(
    val url: String? = null,
    val authorization: String? = null,
    val customHeaders: String? = null
)
