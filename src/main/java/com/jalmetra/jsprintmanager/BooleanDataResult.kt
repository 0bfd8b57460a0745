package com.jalmetra.jsprintmanager

import kotlinx.serialization.Serializable

/**
 * An absent data field decodes as false.
 */
@Serializable
data class BooleanDataResult(
    val data: Boolean = false
)
