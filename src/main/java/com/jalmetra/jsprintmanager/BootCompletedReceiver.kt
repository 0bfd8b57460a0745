/*
 * Runs startOnBoot in a GlobalScope coroutine once the device reports boot completed; any other
 * action, or a missing context, does nothing.
 */
package com.jalmetra.jsprintmanager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BootCompletedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == Intent.ACTION_BOOT_COMPLETED && context != null) {
            GlobalScope.launch {
                startOnBoot(context)
            }
        }
    }
}
