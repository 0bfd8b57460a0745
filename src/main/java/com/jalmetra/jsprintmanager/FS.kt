/*
 * Runs a foreground service that hosts a server on its own thread. Every start shows or refreshes
 * the notification, whose text comes from an extra keyed by appName. Only the first start, or a
 * start after the thread has ended, builds the Bluetooth device lister and server and starts the
 * thread. Destroying the service stops the Netty engine and then interrupts the thread.
 */
package com.jalmetra.jsprintmanager

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.printer.BluetoothDeviceLister
import app.printer.PrinterConnection
import app.printer.ServerThread
import app.printer.WsServerInfo
import com.jalmetra.jsprintmanager9.R
import io.ktor.server.netty.NettyApplicationEngine

class FS : Service() {
    companion object {
        var serverInfo: WsServerInfo? = null
        @SuppressLint("StaticFieldLeak")
        lateinit var appName: String
        @SuppressLint("StaticFieldLeak")
        var session: PrinterConnection? = null
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()

        // stop(1000, 2000) gives the engine a one-second grace period and a two-second timeout
        // before the thread is interrupted.
        if (wsThread.isAlive) {
            ws
                .engine.value.let { it as NettyApplicationEngine }.stop(1000, 2000)
            wsThread.interrupt()
        }
    }

    lateinit var ws: ServerThread
    lateinit var wsThread: Thread
    lateinit var deviceLister: BluetoothDeviceLister

    private fun createNotification(message: String?) {
        val intent = Intent(this, MainActivity::class.java)
        val channel = MainApp.appContainer().createNotificationChannel(this)

        val pendingIntent = PendingIntent.getActivity(this, 0, intent,  PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val notification = NotificationCompat.Builder(channel.context, channel.channelID)
            .setContentTitle(channel.title)
            .setContentText(message)
            .setSmallIcon(R.drawable.baseline_miscellaneous_services_24)
            .setContentIntent(pendingIntent)
            .build()

        // Id 1 is reused on every start, so each call replaces the shown notification rather than
        // adding a second one.
        startForeground(1, notification)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val message = intent?.getStringExtra(appName + "NotificationText")

        createNotification(message)
        // A later start, while the server runs, only renews the notification.
        if (::wsThread.isInitialized && wsThread.isAlive) return START_NOT_STICKY
        deviceLister = BluetoothDeviceLister(this)
        // The server gets its lister, files path and context before its thread starts, so run can
        // read them at once.
        ws = ServerThread()
        ws.deviceLister = deviceLister
        ws.filesPath = filesDir.absolutePath
        ws.context = this
        wsThread = Thread(ws)
        wsThread.start()
        return START_NOT_STICKY
    }
}
