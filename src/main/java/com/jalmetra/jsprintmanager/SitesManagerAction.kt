package com.jalmetra.jsprintmanager

import app.printer.SitesManagerActionSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * A client's request on a Sites Manager site; both fields are required when decoding.
 */
@Serializable(with = SitesManagerActionSerializer::class)
data class SitesManagerAction(
    @JvmField
    val site: String,
    @JvmField
    val action: String
) {
    /** The serializer's form: bit n of [seen] is set when element n was read; a missing site or action fails. */
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, site: String?, action: String?) : this(
        site.also { if ((seen and 3) != 3) throwMissingFieldException(seen, 3, SitesManagerActionSerializer.descriptor) }!!,
        action!!
    )
}
