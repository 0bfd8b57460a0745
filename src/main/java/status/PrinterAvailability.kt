package status

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.printer.SslCertificates
import app.printer.WsServerInfo
import com.jalmetra.jsprintmanager.MainActivity
import com.jalmetra.jsprintmanager.MainApp
import com.jalmetra.jsprintmanager9.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

/** The security certificate's days left, expiry date and issuer, as the status screen shows them. */
class CertificateInfo(val days: Long, val expiry: String, val issuer: String)

class ServiceInfo(private val ssl: SslCertificates) {
    fun certificate(): CertificateInfo {
        val expiry = ssl.certExpiry()
        return CertificateInfo(
            TimeUnit.MILLISECONDS.toDays(expiry.time - System.currentTimeMillis()),
            PrinterAvailability.formatExpiry(expiry),
            ssl.issuer(),
        )
    }
}

/** The print service's status: whether its WebSocket server is up, and its certificates. */
object PrinterAvailability {
    /** True from the moment the server has bound its port until it stops. */
    @Volatile
    var serverUp = false

    private val password = lazy { UUID.randomUUID().toString() }

    @JvmStatic
    fun isAvailable(context: Context): Boolean = serverUp

    /** The password of the server's key store for this process. */
    fun keyStorePassword(): Lazy<String> = password

    fun info() = ServiceInfo(MainApp.instance().ssl)

    fun formatExpiry(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)

    /** Replaces the foreground notification of the service with [text]. */
    fun updateNotification(context: Context, text: String, ssl: SslCertificates, wsServerInfo: WsServerInfo) {
        val channel = MainApp.appContainer().createNotificationChannel(context)
        val intent = PendingIntent.getActivity(context, 0, Intent(context, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(channel.context, channel.channelID)
            .setContentTitle(channel.title)
            .setContentText(text)
            .setSubText("Port ${wsServerInfo.securePort}, certificate valid until ${formatExpiry(ssl.certExpiry())}")
            .setSmallIcon(R.drawable.baseline_miscellaneous_services_24)
            .setContentIntent(intent)
            .build()
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(1, notification)
    }
}
