package com.jalmetra.jsprintmanager

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so partial records decode; the timestamps default to zero.
 */
@Serializable
data class LicensedOrigin(
    val origin: String = "",
    val version: Int = 0,
    val licId: String = "",
    val token: String = "",
    val validatedAt: Long = 0,
    val expiresAt: Long = 0,
    val grace: Long = 0,
    val revoked: Boolean = false
)
