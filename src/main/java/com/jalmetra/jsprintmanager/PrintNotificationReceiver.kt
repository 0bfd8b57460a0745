/*
 * Handles a notification broadcast. It reads the session name and msgId extras, then closes that
 * job in a coroutine off the main thread. A missing session name ends it early, and a missing
 * msgId is passed on as -1.
 */
package com.jalmetra.jsprintmanager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.printer.ActiveConnectionCloser
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** The trial notification's action: closes the job (msgId) of the session (wsSessionName) it names. */
class PrintNotificationReceiver : BroadcastReceiver() {
    @OptIn(DelicateCoroutinesApi::class)
    override fun onReceive(context: Context, intent: Intent) {
        val session = intent.getStringExtra("wsSessionName") ?: return
        val msgId = intent.getLongExtra("msgId", -1)
        // runCatching drops any exception from close.
        GlobalScope.launch { runCatching { ActiveConnectionCloser(msgId, session).close() } }
    }
}
