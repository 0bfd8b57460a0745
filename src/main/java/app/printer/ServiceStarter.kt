/*
 * Creates the SSL certificates with empty arguments and saves their formatted CA and certificate
 * expiry dates in the store's preferences. It then refreshes the service notification with the app
 * name and server details, and posts a message asking the user to save and trust the CA
 * certificate. The expiry values are read only after createCertificates returns.
 */
package app.printer

import android.content.Context
import androidx.datastore.preferences.core.edit
import status.PrinterAvailability
import com.jalmetra.jsprintmanager.MainApp
import com.jalmetra.jsprintmanager9.R

class ServiceStarter(
    private val app: MainApp,
    private val store: LicenseStore,
    private val context: Context,
) {
    suspend fun start() {
        app.ssl.createCertificates("", "", "", "")

        val settings = AppSslSettings(
            PrinterAvailability.formatExpiry(app.ssl.caExpiry()),
            PrinterAvailability.formatExpiry(app.ssl.certExpiry()),
            "",
            "",
        )
        store.dataStore(store.context).edit { preferences ->
            store.writeSettings(preferences, settings)
        }

        PrinterAvailability.updateNotification(
            context,
            "${context.getString(R.string.app_name)} Service is running...",
            app.ssl,
            app.wsServerInfo,
        )

        MainApp.instance().messenger(context)
            .post("A new CA Certificate was generated. Please go to Settings to save the CA Certificate locally. After that, please install and trust the CA Certificate.")
    }
}
