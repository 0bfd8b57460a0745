/*
 * Holds process-wide state and helpers. onCreate stores the instance in the companion, sets
 * FS.appName from resources, and then builds WsServerInfo and SslCertificates. Anything that calls
 * instance() or reads ssl or wsServerInfo therefore has to run after Application.onCreate.
 * DataStores are cached by name, because DataStore forbids two active instances for the same file
 * in one process.
 */
package com.jalmetra.jsprintmanager

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import app.printer.SslCertificates
import app.printer.WsServerInfo
import com.jalmetra.jsprintmanager9.R

class MainApp : Application() {
    private val stores = HashMap<String, DataStore<Preferences>>()

    /**
     * Both are lateinit, so reading either before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ssl: SslCertificates
    lateinit var wsServerInfo: WsServerInfo

    override fun onCreate() {
        super.onCreate()
        // Assigned before the rest of setup, so instance() already works while the later steps
        // run.
        app = this
        FS.appName = getString(R.string.app_name)
        // ws_port is a string resource parsed with toInt, so a non-numeric value throws here and
        // stops start-up. FS.appName must be set first, since two arguments use it.
        wsServerInfo = WsServerInfo(getString(R.string.ws_port).toInt(), "US", FS.appName, "localhost", FS.appName + " CA")
        ssl = SslCertificates(this)
    }

    /** The app's DataStore of the given name ("logs", "sites", "settings", "ssl", ...), one per file. */
    @Synchronized
    fun dataStore(name: String): DataStore<Preferences> =
        stores.getOrPut(name) { PreferenceDataStoreFactory.create { preferencesDataStoreFile(name) } }

    fun messenger(context: Context) = Messenger(context)

    fun sitesManager(context: Context) = SitesManager(context)

    /** Starts the print service (FS) in the foreground. */
    fun startService(context: Context) {
        // The extra's key is prefixed with FS.appName, the value set in onCreate.
        val intent = Intent(context, FS::class.java)
            .putExtra(FS.appName + "NotificationText", "${FS.appName} Service is running...")
        // A service started with startForegroundService must call startForeground soon after, or
        // the system stops it.
        context.startForegroundService(intent)
    }

    fun stopService(context: Context) {
        context.stopService(Intent(context, FS::class.java))
    }

    companion object {
        private lateinit var app: MainApp

        @JvmStatic
        fun instance(): MainApp = app

        @JvmStatic
        fun appContainer() = AppContainer(app)
    }
}

/** A notification channel: the context to post with, its id and the title of its notifications. */
class NotificationChannelInfo(val context: Context, val channelID: String, val title: String)

class AppContainer(private val app: MainApp) {
    /** Creates the service, print and info channels and gives the service channel. */
    fun createNotificationChannel(context: Context): NotificationChannelInfo {
        val appName = app.getString(R.string.app_name)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Re-creating a channel with an existing ID does not duplicate it, so this loop can run on
        // every notification update.
        for (type in listOf("Service", "Print", "Info")) {
            manager.createNotificationChannel(
                NotificationChannel("$appName $type Channel ID", "$appName $type", NotificationManager.IMPORTANCE_DEFAULT))
        }
        // Only the Service channel is returned; the Print and Info channels are created but not
        // returned.
        return NotificationChannelInfo(context, "$appName Service Channel ID", appName)
    }
}

/** Shows the user a short message. */
class Messenger(private val context: Context) {
    fun post(text: String) {
        // A Toast needs a Looper thread, so posting to the main looper lets post be called from
        // any thread.
        Handler(Looper.getMainLooper()).post { Toast.makeText(context, text, Toast.LENGTH_LONG).show() }
    }
}
