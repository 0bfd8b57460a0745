package app.printer

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import com.jalmetra.jsprintmanager.MainApp

/** The app's store of licensed origins and of the service's settings, in the "licenses" DataStore. */
class LicenseStore(val context: Context) {
    fun dataStore(context: Context) = (context.applicationContext as MainApp).dataStore("licenses")

    /** Writes [settings] into [preferences] under SslSettingKeys. */
    suspend fun writeSettings(preferences: MutablePreferences, settings: AppSslSettings) {
        @Suppress("UNCHECKED_CAST")
        (ApplyLicenseStateSuspend(settings, null) as suspend (MutablePreferences) -> Unit)(preferences)
    }
}
