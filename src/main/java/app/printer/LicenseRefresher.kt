/*
 * Reloads cached licenses from preferences and stamps never-validated entries with a start time
 * and a one-week expiry. It then stores the encrypted list back and leaves the result in the
 * shared reference.
 */
package app.printer

import androidx.datastore.preferences.core.MutablePreferences
import com.jalmetra.jsprintmanager.LicensedOrigin
import kotlin.jvm.internal.Ref

class LicenseRefresher(
    private val licensesRef: Ref.ObjectRef<List<LicensedOrigin>>,
    private val licenseCacheManager: LicenseCacheManager
) {

    suspend fun refresh(prefs: MutablePreferences) {
        // Seconds, to match the 604800-second week: now=1000 gives expiresAt=605800.
        val now = System.currentTimeMillis() / 1000
        val stored = prefs[LicenseCacheManager.storeKey]
        licensesRef.element = licenseCacheManager.parseLicenses(stored).map { original ->
            // Never validated yet: stamp it now and give it one week (604800 s)
            if (original.validatedAt == 0L) {
                original.copy(validatedAt = now, expiresAt = now + 604800L)
            } else {
                original
            }
        }
        prefs[LicenseCacheManager.storeKey] = licenseCacheManager.encrypt(licensesRef.element)
    }
}
