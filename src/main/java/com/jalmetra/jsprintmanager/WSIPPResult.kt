package com.jalmetra.jsprintmanager

import kotlinx.serialization.Serializable

/**
 * A missing "result" decodes as IPPResponse(0, null) instead of failing.
 */
@Serializable
data class WSIPPResult(
    val result: IPPResponse = IPPResponse(0, null)
)
