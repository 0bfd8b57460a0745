package com.jalmetra.jsprintmanager

import android.content.Context
import app.printer.PreferenceKeys
import kotlinx.coroutines.flow.first

/** Starts the print service when Settings' start-on-boot flag is set. */
suspend fun startOnBoot(context: Context) {
    val app = context.applicationContext as MainApp
    if (app.dataStore("settings").data.first()[PreferenceKeys.START_ON_BOOT_KEY] == true) {
        app.startService(context)
    }
}
