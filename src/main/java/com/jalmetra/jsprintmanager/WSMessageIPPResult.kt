/*
 * Requires id and data; EncodeDefault keeps type, default "message", in encoded output.
 */
package com.jalmetra.jsprintmanager

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
data class WSMessageIPPResult(
    val id: String,
    @EncodeDefault
    val type: String = "message",
    val data: WSIPPResult
)
