/*
 * Requires an id and, through EncodeDefault, always writes type, which defaults to "error".
 */
package com.jalmetra.jsprintmanager

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
data class WSMessageError(
    val id: String,
    @EncodeDefault
    val type: String = "error",
    val data: String? = null
)
