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
) {
    /** The serializer's form: bit n of [seen] is set when element n was read; an unread element takes its default. */
    constructor(seen: Int, result: IPPResponse?) : this(
        if ((seen and 1) != 0) result!! else IPPResponse(0, null)
    )
}
