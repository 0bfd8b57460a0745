package app.printer

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/** Keys of the "settings" DataStore. */
object PreferenceKeys {
    /** Start the service when the device has booted. */
    @JvmField val START_ON_BOOT_KEY = booleanPreferencesKey("start_on_boot")
}

/**
 * A compiled suspend lambda of the code (WriteSslSettingsJob, ClearCacheSuspend,
 * FlagSetterContinuation, AddLicensedOriginJob, …) as the DataStore edit that it is.
 */
@Suppress("UNCHECKED_CAST")
fun preferencesEdit(lambda: Any) = lambda as suspend (MutablePreferences) -> Unit
