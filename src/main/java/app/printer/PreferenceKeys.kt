package app.printer

import androidx.datastore.preferences.core.booleanPreferencesKey

/** Keys of the "settings" DataStore. */
object PreferenceKeys {
    /** Start the service when the device has booted. */
    @JvmField val FLAG_KEY = booleanPreferencesKey("start_on_boot")
}
