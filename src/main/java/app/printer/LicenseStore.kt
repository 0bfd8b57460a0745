package app.printer

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.jalmetra.jsprintmanager.LicensedOrigin
import com.jalmetra.jsprintmanager.MainApp
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.io.File
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.jvm.internal.Ref

/** The licence code's other name for the store (LicenseLookup, HasValidLicense, LicenseRefresher). */
typealias LicenseCacheManager = LicenseStore

/** LicenseLookup's names for LicenseCacheLookup, LicenseCacheEntry and its status. */
typealias CacheLookupResult = LicenseCacheLookup

fun CacheEntry(origin: String, attempt: Int, licId: String, token: String, validatedAt: Long, expiresAt: Long, grace: Long, clockOk: Boolean) =
    LicenseCacheEntry(origin, attempt, licId, token, validatedAt, expiresAt, grace, clockOk)

/** The status of a LicenseCacheLookup: NONE, OK and EXPIRED are Utils.cacheStatusName's MISS, VALID and EXPIRED. */
object CacheState {
    const val NONE = 1
    const val OK = 2
    const val EXPIRED = 3
}

/**
 * The app's store of licensed origins and of the service's settings, in the "licenses" DataStore.
 * The list of licensed origins is kept as its JSON, encrypted with AES/GCM under a key the app makes
 * once and keeps in its private files.
 */
class LicenseStore(val context: Context) {
    fun dataStore(context: Context) = (context.applicationContext as MainApp).dataStore("licenses")

    /** Writes [settings] into [preferences] under SslSettingKeys. */
    suspend fun writeSettings(preferences: MutablePreferences, settings: AppSslSettings) {
        preferencesEdit(WriteSslSettingsJob(settings, null))(preferences)
    }

    /** The stored licences, after LicenseRefresher has stamped those never validated. */
    suspend fun loadLicenses(): List<LicensedOrigin> {
        val licenses = Ref.ObjectRef<List<LicensedOrigin>>()
        dataStore(context).edit { LicenseRefresher(licenses, this).refresh(it) }
        return licenses.element
    }

    fun parseLicenses(stored: String?) = decrypt(stored)

    fun encrypt(list: List<LicensedOrigin>) = encrypt(this, list)

    /** Drops the entries of [origin] for app major version [version] from the list being edited. */
    fun removeLicense(prefs: MutablePreferences, origin: String, version: Int) {
        prefs[preferences] = encrypt(decrypt(prefs[preferences]).filterNot { it.origin == origin && it.version == version })
    }

    /** Stores a licence for [origin] in place of any earlier one (AddLicensedOriginJob). */
    suspend fun addLicensedOrigin(origin: String, version: Int, licId: String, token: String, validatedAt: Long, validity: Long, grace: Long) {
        dataStore(context).edit(preferencesEdit(AddLicensedOriginJob(this, origin, version, licId, token, validatedAt, validity, grace, null)))
    }

    /** Marks the licence of [origin] revoked (RemoveLicensedOriginJob). */
    suspend fun revokeLicensedOrigin(origin: String) {
        dataStore(context).edit(preferencesEdit(RemoveLicensedOriginJob(this, origin, null)))
    }

    companion object {
        @JvmField val companion = this
        @JvmField val preferences = stringPreferencesKey("licensed_origins")
        val storeKey get() = preferences

        private val listSerializer = ListSerializer(LicensedOrigin.serializer())

        /** The app's AES key, made on first use and kept in its private files. */
        private val key: SecretKey by lazy {
            val file = File(MainApp.instance().filesDir, "licenses.key")
            if (!file.exists()) file.writeBytes(KeyGenerator.getInstance("AES").apply { init(256) }.generateKey().encoded)
            SecretKeySpec(file.readBytes(), "AES")
        }

        /** The stored list (base64 of IV + AES/GCM ciphertext of its JSON); nothing stored is an empty list. */
        @JvmStatic
        fun decrypt(stored: String?): List<LicensedOrigin> {
            if (stored.isNullOrEmpty()) return emptyList()
            val bytes = Base64.getDecoder().decode(stored)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, bytes, 0, 12))
            return Json.decodeFromString(listSerializer, cipher.doFinal(bytes, 12, bytes.size - 12).decodeToString())
        }

        @JvmStatic
        fun encrypt(store: LicenseStore, list: List<LicensedOrigin>): String {
            val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, iv))
            return Base64.getEncoder().encodeToString(iv + cipher.doFinal(Json.encodeToString(listSerializer, list).encodeToByteArray()))
        }
    }
}
