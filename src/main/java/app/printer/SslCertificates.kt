/*
 * Makes, stores and loads the app's TLS material. createCertificates generates a CA key pair and a
 * server key pair, signs both certificates with the CA key, writes four base64 strings to the
 * "ssl" DataStore through WriteSslSettingsJob, and then calls load. load decodes the stored values
 * into the three private fields and crtCertCA. checkExpiry, caExpiry, certExpiry, issuer and
 * keyStore all read those fields with !!, so they need a load that returned true first.
 * ServerEngineFactory calls load, and it creates the certificates when load returns false.
 */
package app.printer

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.jalmetra.jsprintmanager.MainApp
import kotlinx.coroutines.flow.first
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x509.BasicConstraints
import org.bouncycastle.asn1.x509.Extension
import org.bouncycastle.asn1.x509.GeneralName
import org.bouncycastle.asn1.x509.GeneralNames
import org.bouncycastle.asn1.x509.KeyUsage
import org.bouncycastle.cert.X509v3CertificateBuilder
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import java.io.ByteArrayInputStream
import java.math.BigInteger
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.SecureRandom
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Base64
import java.util.Date

/** PEM text of the current CA certificate, the one Settings saves to a file. */
lateinit var crtCertCA: String

/**
 * The app's certificates: a CA and a server certificate for localhost signed by it, kept as base64
 * in the "ssl" DataStore under SslSettingKeys.
 */
class SslCertificates(private val context: Context) {
    /**
     * These stay null until load finds stored certificates.
     */
    private var caCert: X509Certificate? = null
    private var serverCert: X509Certificate? = null
    private var serverKey: PrivateKey? = null

    /**
     * The store is looked up on each access, and the application context must be a MainApp.
     */
    private val store get() = (context.applicationContext as MainApp).dataStore("ssl")

    /** Makes a new CA and server certificate; blank names take those of MainApp.wsServerInfo. */
    suspend fun createCertificates(countryCode: String, orgName: String, commonName: String, caCommonName: String) {
        val info = (context.applicationContext as MainApp).wsServerInfo
        // Names are joined as they are, so orgName "Print" and countryCode "DE" give
        // "O=Print,C=DE". A comma inside a name starts a new attribute.
        val org = "O=" + orgName.ifBlank { info.sslOrgName } + ",C=" + countryCode.ifBlank { info.sslCountryCode }
        val caName = X500Name("CN=" + caCommonName.ifBlank { info.sslCACommonName } + "," + org)
        val caKeys = newKeyPair()
        val serverKeys = newKeyPair()
        val now = System.currentTimeMillis()
        // Self-signed, with caName as both issuer and subject. Created at day 0, it is valid from
        // day −1 to day 825, so a clock a little behind still accepts it.
        val ca = JcaX509v3CertificateBuilder(caName, serial(), Date(now - DAY), Date(now + 825 * DAY), caName, caKeys.public)
            .addExtension(Extension.basicConstraints, true, BasicConstraints(true))
            .addExtension(Extension.keyUsage, true, KeyUsage(KeyUsage.keyCertSign or KeyUsage.cRLSign))
        val serverName = X500Name("CN=" + commonName.ifBlank { info.sslCommonName } + "," + org)
        val server = JcaX509v3CertificateBuilder(caName, serial(), Date(now - DAY), Date(now + 397 * DAY), serverName, serverKeys.public)
            .addExtension(Extension.basicConstraints, true, BasicConstraints(false))
            .addExtension(Extension.subjectAlternativeName, false, GeneralNames(arrayOf(
                GeneralName(GeneralName.dNSName, "localhost"), GeneralName(GeneralName.iPAddress, "127.0.0.1"))))
        val encoder = Base64.getEncoder()
        // The public key is stored in its X.509 encoding and the private key in PKCS#8, which is
        // the form load decodes.
        val settings = AppSslSettings(
            encoder.encodeToString(sign(ca, caKeys).encoded),
            encoder.encodeToString(sign(server, caKeys).encoded),
            encoder.encodeToString(serverKeys.public.encoded),
            encoder.encodeToString(serverKeys.private.encoded),
        )
        // Reloads right after writing, so the fields and crtCertCA hold the new certificates at
        // once.
        store.edit(preferencesEdit(WriteSslSettingsJob(settings, null)))
        load()
    }

    /** Loads the stored certificates; false when there are none yet. */
    suspend fun load(): Boolean {
        // first() takes the current contents and stops collecting.
        val stored: Preferences = store.data.first()
        // With no CA stored, it returns false and leaves the fields as they were.
        val ca = stored[SslSettingKeys.caCertKey] ?: return false
        val decoder = Base64.getDecoder()
        val factory = CertificateFactory.getInstance("X.509")
        caCert = factory.generateCertificate(ByteArrayInputStream(decoder.decode(ca))) as X509Certificate
        serverCert = factory.generateCertificate(ByteArrayInputStream(decoder.decode(stored[SslSettingKeys.serverCertKey]))) as X509Certificate
        // RSA matches the algorithm of newKeyPair.
        serverKey = KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(decoder.decode(stored[SslSettingKeys.privKeyKey])))
        // The MIME encoder breaks the base64 into lines of 64 characters, joined by "\n", between
        // the PEM markers.
        crtCertCA = "-----BEGIN CERTIFICATE-----\n" +
            Base64.getMimeEncoder(64, "\n".toByteArray()).encodeToString(caCert!!.encoded) + "\n-----END CERTIFICATE-----\n"
        return true
    }

    /** Logs and warns about an expired server or CA certificate. */
    suspend fun checkExpiry() {
        val now = Date()
        // The two checks are independent, so both warnings can appear. Certificates made together
        // expire 397 and 825 days out, so the server warning comes first.
        if (certExpiry().before(now)) {
            CertExpiredNotifier(context).run()
            PrintNotificationHelper(context).showWarning("Security certificate has expired! Please go to Settings to renew it.")
        }
        if (caExpiry().before(now)) {
            CertExpiryWarner(context).warn()
            PrintNotificationHelper(context).showWarning("Security CA certificate has expired! Please go to Settings to renew it.")
        }
    }

    fun caExpiry(): Date = caCert!!.notAfter

    fun certExpiry(): Date = serverCert!!.notAfter

    /** The CA's common name, the issuer of the server certificate. */
    fun issuer(): String = caCert!!.subjectX500Principal.name.substringAfter("CN=").substringBefore(",")

    /** A key store holding the server key and its chain under [alias], locked with [password]. */
    fun keyStore(alias: String, password: CharArray): KeyStore = KeyStore.getInstance("PKCS12").apply {
        // A key store must be loaded, here empty, before setKeyEntry may be called.
        load(null, null)
        // The chain runs from the server certificate to the CA that signed it.
        setKeyEntry(alias, serverKey, password, arrayOf(serverCert, caCert))
    }

    /**
     * A fresh 2048-bit RSA pair is made on each call.
     */
    private fun newKeyPair(): KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()

    /**
     * A random value from 0 to 2^64−1, never negative.
     */
    private fun serial() = BigInteger(64, SecureRandom())

    private fun sign(builder: X509v3CertificateBuilder, signer: KeyPair): X509Certificate =
        JcaX509CertificateConverter().getCertificate(builder.build(JcaContentSignerBuilder("SHA256withRSA").build(signer.private)))

    private companion object {
        // 86,400,000 ms. Long arithmetic is needed because 825 * DAY, which is 71,280,000,000,
        // exceeds Int.
        const val DAY = 24 * 60 * 60 * 1000L
    }
}
