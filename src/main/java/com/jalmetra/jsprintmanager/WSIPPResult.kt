package com.jalmetra.jsprintmanager

import app.printer.WsIppResultSerializer
import kotlinx.serialization.Serializable

/**
 * A missing "result" decodes as IPPResponse(0, null) instead of failing.
 */
@Serializable(with = WsIppResultSerializer::class)
data class WSIPPResult(
    @JvmField
    val result: IPPResponse = IPPResponse(0, null)
)
