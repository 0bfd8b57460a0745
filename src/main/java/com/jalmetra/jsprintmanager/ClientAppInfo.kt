package com.jalmetra.jsprintmanager

import app.printer.ClientAppInfoSerializer
import kotlinx.serialization.Serializable

/**
 * All three fields lack defaults, so decoding fails if any is missing.
 */
@Serializable(with = ClientAppInfoSerializer::class)
data class ClientAppInfo(
    @JvmField
    val version: String,
    @JvmField
    val os: String,
    @JvmField
    val arch: String
)
