/*
 * Posts the app's notifications. A warning opens MainActivity. A print notification carries an
 * action that broadcasts to PrintNotificationReceiver with the session name and message id. Print
 * notifications are capped at 100 per 24-hour window, kept in the eval_usage_prefs shared
 * preferences. Reading evalPreferences opens or resets that window, and showPrintNotification adds
 * one to the count for each print notification it posts. Warnings and the limit notice use
 * notification id 1 and print notifications use id 2, so a new notification replaces the earlier
 * one with the same id.
 */
package app.printer

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.jalmetra.jsprintmanager.MainActivity
import com.jalmetra.jsprintmanager.PrintNotificationReceiver
import com.jalmetra.jsprintmanager9.R

internal class PrintNotificationHelper(private val context: Context) {
    /**
     * Channel ids are built from the app name; for an app named X the info channel is "X Info
     * Channel ID".
     */
    private val appName = context.getString(R.string.app_name)
    private val serviceChannelId = "$appName Service Channel ID"
    private val serviceChannelType = "Service"
    private val printChannelId = "$appName Print Channel ID"
    private val printChannelType = "Print"
    private val infoChannelId = "$appName Info Channel ID"
    private val infoChannelType = "Info"
    private val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    // Starts a new 24 hour counting window when none is open or the last one has expired
    val evalPreferences get() = context.getSharedPreferences("eval_usage_prefs", Context.MODE_PRIVATE).also { prefs ->
        val startTime = prefs.getLong("eval_print_notification_window_start", 0)
        // As a getter, this check runs again on every access, so even reading the count rolls an
        // expired window over first; apply() writes to disk later, but the in-memory values change
        // at once.
        val now = System.currentTimeMillis()
        when {
            // The first read only stamps the start time and leaves the count untouched.
            startTime == 0L -> prefs.edit().putLong("eval_print_notification_window_start", now).apply()
            // 24 * 60 * 60 * 1000 = 86,400,000 ms; once that much time has passed since the start,
            // the start and the count are reset together.
            now - startTime >= 24 * 60 * 60 * 1000L -> {
                prefs.edit()
                    .putLong("eval_print_notification_window_start", now)
                    .putInt("eval_print_notification_count", 0)
                    .apply()
            }
        }
    }

    fun showWarning(message: String) {
        val intent = Intent(context, MainActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(
            context, 1, intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, infoChannelId)
            .setSmallIcon(R.drawable.baseline_warning_24)
            .setContentTitle(appName)
            .setContentText(message)
            .setContentIntent(pendingIntent)
            .build()
        // Id 1 is shared with the limit notice, so either one replaces the other.
        notificationManager.notify(1, notification)
    }

    fun showPrintNotification(wsSessionName: String, jobType: Int, msgId: Long) {
        // At 100 or more in the current window, a limit notice is shown instead, and nothing is
        // counted or broadcast.
        if (evalPreferences.getInt("eval_print_notification_count", 0) >= 100) {
            val intent = Intent(context, MainActivity::class.java)
            val pendingIntent = PendingIntent.getActivity(
                context, 1, intent,
                PendingIntent.FLAG_IMMUTABLE
            )
            // The getter read just before this has already stored a start, so the fallback to the
            // current time would only give the full 24 hours.
            val resetScriptStartTime = evalPreferences.getLong("eval_print_notification_window_start", System.currentTimeMillis())
            val remainingMs = (24 * 60 * 60 * 1000L - (System.currentTimeMillis() - resetScriptStartTime)).coerceAtLeast(0)
            // Adding one whole hour rounds up: 5,400,000 ms left gives 1 + 1 = 2 h, exactly
            // 3,600,000 ms also gives 2 h, and 0 ms gives 1 h.
            val remainingHours = (remainingMs / (60 * 60 * 1000L)) + 1
            val notification = NotificationCompat.Builder(context, infoChannelId)
                .setSmallIcon(R.drawable.baseline_warning_24)
                .setContentTitle(appName)
                .setContentText("Daily trial action limit reached (100). Try again in about $remainingHours h, or license the app to continue.")
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build()
            notificationManager.notify(1, notification)
            return
        }
        // The count is raised before the notification is built, so a count of 99 becomes 100 and
        // the next call shows the limit notice.
        val preferences = evalPreferences
        preferences.edit().putInt(
            "eval_print_notification_count",
            preferences.getInt("eval_print_notification_count", 0) + 1
        ).apply()
        val intent = Intent(context, PrintNotificationReceiver::class.java).apply {
            putExtra("wsSessionName", wsSessionName)
            putExtra("msgId", msgId)
        }
        // With request code 2 and FLAG_UPDATE_CURRENT, each new notification overwrites the extras
        // of the previous PendingIntent; from API 31 (S) a mutability flag is required, and
        // FLAG_MUTABLE is used.
        val pendingIntent = PendingIntent.getBroadcast(
            context, 2, intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else PendingIntent.FLAG_UPDATE_CURRENT
        )
        val channelId = printChannelId
        val channelType = printChannelType
        // Job types 3 and 4 use the sync icon, 1 the print icon, the rest the Bluetooth icon
        val smallIcon = when (jobType) {
            3, 4 -> R.drawable.baseline_sync_alt_24
            1 -> R.drawable.baseline_print_24
            else -> R.drawable.baseline_bluetooth_connected_24
        }
        // The texts come from LicenseConstants and pass through a UTF-8 encode and decode
        // unchanged.
        val t = when (jobType) {
            3 -> LicenseConstants.syncNotificationText.toByteArray().decodeToString()
            4 -> LicenseConstants.bluetoothSyncNotificationText.toByteArray().decodeToString()
            1 -> LicenseConstants.printNotificationText.toByteArray().decodeToString()
            else -> LicenseConstants.bluetoothNotificationText.toByteArray().decodeToString()
        }
        // This repeats the smallIcon choice, so the action button shows the same icon as the
        // notification.
        val resourceId = when (jobType) {
            3, 4 -> R.drawable.baseline_sync_alt_24
            1 -> R.drawable.baseline_print_24
            else -> R.drawable.baseline_bluetooth_connected_24
        }
        val actionText = when (jobType) {
            3 -> LicenseConstants.syncActionText.toByteArray().decodeToString()
            // Job type 4 uses the same action text as the default branch.
            4 -> LicenseConstants.bluetoothActionText.toByteArray().decodeToString()
            1 -> LicenseConstants.printActionText.toByteArray().decodeToString()
            else -> LicenseConstants.bluetoothActionText.toByteArray().decodeToString()
        }
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(smallIcon)
            .setContentTitle(appName)
            .setContentText(t)
            .addAction(resourceId, actionText, pendingIntent)
            .setAutoCancel(true)
            .build()
        // Id 2 means each print notification replaces the one before it.
        notificationManager.notify(2, notification)
    }
}
