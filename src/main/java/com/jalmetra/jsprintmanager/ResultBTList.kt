package com.jalmetra.jsprintmanager

import app.printer.ResultBTListSerializer
import kotlinx.serialization.Serializable

/**
 * The paired Bluetooth devices; an absent "result" decodes as null.
 */
@Serializable(with = ResultBTListSerializer::class)
data class ResultBTList(
    @JvmField
    val result: List<BTDeviceInfo>? = null
)
