package com.jalmetra.jsprintmanager

import kotlinx.serialization.Serializable

/**
 * All three fields lack defaults, so decoding fails if any is missing.
 */
@Serializable
data class ClientAppInfo(
    val version: String,
    val os: String,
    val arch: String
)
