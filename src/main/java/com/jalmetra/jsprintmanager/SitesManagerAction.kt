package com.jalmetra.jsprintmanager

import app.printer.SitesManagerActionSerializer
import kotlinx.serialization.Serializable

/**
 * A client's request on a Sites Manager site; both fields are required when decoding.
 */
@Serializable(with = SitesManagerActionSerializer::class)
data class SitesManagerAction(
    @JvmField
    val site: String,
    @JvmField
    val action: String
)
