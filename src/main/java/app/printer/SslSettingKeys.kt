package app.printer

import androidx.datastore.preferences.core.stringPreferencesKey

/** DataStore keys of the base64 certificates and server key pair (AppSslSettings). */
class SslSettingKeys {
    companion object {
        @JvmField val caCertKey = stringPreferencesKey("ssl_ca_cert")
        @JvmField val serverCertKey = stringPreferencesKey("ssl_server_cert")
        @JvmField val privKeyKey = stringPreferencesKey("ssl_private_key")
        @JvmField val pubKeyKey = stringPreferencesKey("ssl_public_key")
    }
}
