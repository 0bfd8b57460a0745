package com.jalmetra.jsprintmanager

import app.printer.LicensedOriginSerializer
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so partial records decode; the timestamps default to zero.
 */
@Serializable(with = LicensedOriginSerializer::class)
data class LicensedOrigin(
    @JvmField
    val origin: String = "",
    @JvmField
    val version: Int = 0,
    @JvmField
    val licId: String = "",
    @JvmField
    val token: String = "",
    @JvmField
    val validatedAt: Long = 0,
    @JvmField
    val expiresAt: Long = 0,
    @JvmField
    val grace: Long = 0,
    @JvmField
    val revoked: Boolean = false
)
