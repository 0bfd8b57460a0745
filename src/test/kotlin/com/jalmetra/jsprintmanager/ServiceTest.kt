/*
 * Tests the service FS and its boot receiver inside Robolectric, using the shared Harness to start
 * and stop the service and to open sessions. One test checks that a running service is reported
 * available and answers a PING with the same id, and that stopping it clears availability and
 * makes new sessions fail. Another checks that boot launches FS only once START_ON_BOOT is stored
 * in the settings DataStore. The last stores expired certificates through ExpiredCertificates
 * before starting, then looks for the warning in the posted notifications and for both expiry
 * lines in the stored logs.
 */
package com.jalmetra.jsprintmanager

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.printer.PreferenceKeys
import app.printer.SslSettingKeys
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.util.Base64
import java.util.Date
import com.jalmetra.jsprintmanager.Harness.request
import com.jalmetra.jsprintmanager.Harness.reply
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import status.PrinterAvailability

@RunWith(RobolectricTestRunner::class)
class ServiceTest {
    /**
     * Typed as MainApp because the dataStore(...) calls below are made on it.
     */
    private val app = ApplicationProvider.getApplicationContext<MainApp>()

    @Test
    fun startingTheServiceServesTlsAndStoppingItEndsThat() {
        val service = Harness.startService()
        try {
            service.startCommand(0, 2) // Settings' Start while the service runs
            assertTrue(PrinterAvailability.isAvailable(app))
            Harness.session { request("1", "PING"); assertEquals("1", reply()["id"]!!.jsonPrimitive.content) }
        } finally {
            // Stopping in finally keeps a failed assertion from leaving the server running into
            // the checks below or into later tests.
            Harness.stopService(service)
        }
        assertFalse(PrinterAvailability.isAvailable(app))
        // Once stopped, opening a session must throw, and runCatching turns that into a failure
        // result to assert on.
        assertTrue(runCatching { Harness.session { } }.isFailure)
    }

    @Test
    fun bootStartsTheServiceOnlyWhenTheFlagIsSet() {
        val boot = Intent(Intent.ACTION_BOOT_COMPLETED)
        BootCompletedReceiver().onReceive(app, boot)
        // The receiver's start is awaited only by polling below, so this pause gives a wrongly
        // started service time to show up before asserting that none was.
        Thread.sleep(500)
        assertNull(shadowOf(app).nextStartedService)
        runBlocking { app.dataStore("settings").edit { it[PreferenceKeys.START_ON_BOOT_KEY] = true } }
        BootCompletedReceiver().onReceive(app, boot)
        Harness.waitFor("the service start") { shadowOf(app).peekNextStartedService() != null }
        // nextStartedService takes the intent that peekNextStartedService only looked at, and its
        // component must name FS.
        assertEquals(FS::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun anExpiredCertificateIsLoggedAndWarnedAbout() {
        runBlocking { ExpiredCertificates.store(app) }
        val service = Harness.startService()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // android.text is the extra that holds a notification's content text; the texts are
        // collected before the service is stopped.
        val texts = shadowOf(manager).allNotifications.map { it.extras.getString("android.text") }
        Harness.stopService(service)
        // texts.toString() is the failure message, so a mismatch shows every text that was posted.
        assertTrue(texts.toString(), texts.any { it!!.startsWith("Security CA certificate has expired!") })
        val logs = runBlocking { LogsDataStoreHelper.logs(app).first() }.map { it.message }
        // Server and CA expiry are logged as separate entries, while the notification checked
        // above carries only the CA wording.
        assertTrue(logs.toString(), logs.any { it.startsWith("Security certificate has expired!") })
        assertTrue(logs.toString(), logs.any { it.startsWith("Security CA certificate has expired!") })
    }
}

/** Stores a CA and server certificate that expired two days ago, as the app keeps its own. */
object ExpiredCertificates {
    /**
     * Both certificates share one RSA key pair and the issuer name CN=Expired CA, so the same key
     * signs the CA and the server certificate.
     */
    suspend fun store(app: MainApp) {
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        // Two days in milliseconds: 2 × 86,400,000 = 172,800,000, so past lies 48 hours before
        // now.
        val past = System.currentTimeMillis() - 2 * 86_400_000L
        val signer = JcaContentSignerBuilder("SHA256withRSA").build(keys.private)
        // Each certificate is valid from one day before past until past, that is from three days
        // ago to two days ago, so a check against the current time finds it expired.
        fun cert(subject: String) = JcaX509CertificateConverter().getCertificate(JcaX509v3CertificateBuilder(
            X500Name("CN=Expired CA"), BigInteger.ONE, Date(past - 86_400_000L), Date(past), X500Name(subject), keys.public).build(signer))
        val base64 = Base64.getEncoder()
        // The certificates and keys are stored Base64-encoded in their encoded form under the
        // SslSettingKeys entries of the ssl DataStore.
        app.dataStore("ssl").edit {
            it[SslSettingKeys.caCertKey] = base64.encodeToString(cert("CN=Expired CA").encoded)
            it[SslSettingKeys.serverCertKey] = base64.encodeToString(cert("CN=localhost").encoded)
            it[SslSettingKeys.privKeyKey] = base64.encodeToString(keys.private.encoded)
            it[SslSettingKeys.pubKeyKey] = base64.encodeToString(keys.public.encoded)
        }
    }
}
