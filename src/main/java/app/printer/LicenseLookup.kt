/*
 * Looks up the cached license for one origin key under the current app version code and classifies
 * it as NONE, OK or EXPIRED. A missing or revoked record gives NONE with no entry. A record whose
 * non-empty token fails parsing or names a different license id is deleted from the data store and
 * also gives NONE. Otherwise it builds a CacheEntry and reports OK only while the clock check
 * passes and the current time in seconds is before expiresAt.
 */
package app.printer

import androidx.datastore.preferences.core.edit
import com.jalmetra.jsprintmanager.LicensedOrigin

class LicenseLookup(
    private val repository: LicenseCacheManager,
    private val key: String,
) {
    suspend fun lookup(): CacheLookupResult {
        val attempt = LicenseVerifier.getAppVersionCode(repository.context)
        val origin: LicensedOrigin = repository.loadLicenses().firstOrNull {
            it.origin == key && it.version == attempt
        } ?: return CacheLookupResult(CacheState.NONE, null)

        if (origin.revoked) return CacheLookupResult(CacheState.NONE, null)

        val now = System.currentTimeMillis() / 1000
        val entry = CacheEntry(
            origin = origin.origin,
            attempt = origin.version,
            licId = origin.licId,
            token = origin.token,
            validatedAt = origin.validatedAt,
            // At most 30 days after the last validation
            expiresAt = minOf(origin.expiresAt, origin.validatedAt + 2592000L),
            grace = LicenseVerifier.clampValidityPeriod(origin.grace),
            // Allows the clock to be up to 5 minutes behind
            clockOk = now >= origin.validatedAt - 300L,
        )

        if (entry.token.isNotEmpty()) {
            val result = LicenseVerifier.parseLicenseToken(attempt, entry.token)
            if (!result.ok || result.info.licId != entry.licId) {
                repository.dataStore(repository.context).edit { preferences ->
                    repository.removeLicense(preferences, key, attempt)
                }
                return CacheLookupResult(CacheState.NONE, null)
            }
        }

        // Example: validatedAt 1000 and a stored expiresAt of 5,000,000 give expiresAt 2,593,000,
        // so at now 2,600,000 the state is EXPIRED.
        val state = if (entry.clockOk && now < entry.expiresAt) {
            CacheState.OK
        } else {
            CacheState.EXPIRED
        }
        return CacheLookupResult(state, entry)
    }
}
