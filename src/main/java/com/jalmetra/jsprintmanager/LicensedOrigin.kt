/*
 * A serializable record of an origin string, a version, an id, a token, three Long values and a
 * revoked flag; every field has a default.
 */
package com.jalmetra.jsprintmanager

import app.printer.LicensedOriginSerializer
import kotlinx.serialization.Serializable

/**
 * In the seen-mask constructor, seen 5 sets bits 1 and 4, so origin and licId are kept and every
 * other field takes its default, even when a value was passed for it.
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
) {
    /** The serializer's form: bit n of [seen] is set when element n was read; an unread element takes its default. */
    constructor(seen: Int, origin: String?, version: Int, licId: String?, token: String?, validatedAt: Long, expiresAt: Long, grace: Long, revoked: Boolean) : this(
        if ((seen and 1) != 0) origin!! else "", if ((seen and 2) != 0) version else 0,
        if ((seen and 4) != 0) licId!! else "", if ((seen and 8) != 0) token!! else "",
        if ((seen and 16) != 0) validatedAt else 0, if ((seen and 32) != 0) expiresAt else 0,
        if ((seen and 64) != 0) grace else 0, if ((seen and 128) != 0) revoked else false
    )
}
