/*
 * Drives MainActivity under Robolectric through all four tabs and checks what each screen shows
 * and stores. It covers switching tabs, the status text while the service runs and after
 * certificate renewal, sharing and clearing logs, Sites Manager edits, and saving the CA
 * certificate along with the boot toggle. Checks go both through the Compose semantics tree and
 * directly to the DataStores via MainApp.instance().
 */
package com.jalmetra.jsprintmanager

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.printer.PreferenceKeys
import app.printer.crtCertCA
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class AppScreensTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    private val app get() = MainApp.instance()

    /**
     * onNodeWithText fails on zero or several matches, so each tab label must appear exactly once
     * on screen.
     */
    private fun open(tab: String) = rule.onNodeWithText(tab).performClick()

    /**
     * Polls for up to ten seconds until any node has the text, because DataStore and service
     * changes reach the UI asynchronously. With substring set, a fragment of the text is enough.
     */
    private fun shows(text: String, substring: Boolean = false) =
        rule.waitUntil(10_000) { rule.onAllNodes(androidx.compose.ui.test.hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun eachTabShowsItsScreen() {
        // Status is the start destination, so its text is checked before any tab is tapped.
        shows("Service is not running!", substring = true)
        open("Settings"); shows("Renew certificates")
        open("Logs"); shows("Share")
        open("Sites"); shows("Sites Manager")
        open("Status"); shows("Copyright", substring = true)
        shows("Version: ${app.packageManager.getPackageInfo(app.packageName, 0).versionName!!}")
    }

    @Test
    fun statusShowsThePortAndCertificateWhileTheServiceRuns() {
        val service = Harness.startService()
        try {
            // Switching away and back shows Status again now that the service has started.
            open("Settings"); open("Status")
            shows("Service running on 25443 port", substring = true)
            shows("Security certificate will expire on", substring = true)
            val before = runBlocking { crtCertCA }
            Thread.sleep(1100)
            open("Settings"); rule.onNodeWithText("Renew certificates").performClick()
            // Polls until crtCertCA differs from the value read before renewal.
            Harness.waitFor("new certificates") { crtCertCA != before }
            // The expected date comes from the same ServiceInfo path the status screen uses, read
            // after renewal.
            val expiry = status.PrinterAvailability.info().certificate().expiry
            open("Status"); shows("will expire on $expiry", substring = true)
        } finally {
            // The service is stopped even if an assertion fails, so later tests do not start with
            // it running.
            Harness.stopService(service)
        }
    }

    @Test
    fun logsShowClearAndShareTheEntries() {
        runBlocking { LogsDataStoreHelper.log("Printer paused", rule.activity) }
        open("Logs"); shows("Printer paused")
        rule.onNodeWithText("Share").performClick()
        // Share starts a chooser, and the ACTION_SEND intent it wraps is carried in EXTRA_INTENT.
        val chooser = shadowOf(rule.activity).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Printer paused", send.getStringExtra(Intent.EXTRA_TEXT))
        rule.onNodeWithText("Clear").performClick()
        // Clearing reaches the list asynchronously, so this polls until no node shows the entry.
        rule.waitUntil(10_000) { rule.onAllNodes(androidx.compose.ui.test.hasText("Printer paused")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun sitesManagerAddsBlocksAndRemovesASite() {
        // Uses the same "sites" DataStore as the screen, so findSite sees what the UI stored.
        val sites = app.sitesManager(rule.activity)
        open("Sites")
        rule.onNode(hasSetTextAction()).performTextInput("127.0.0.1:9100")
        rule.onNodeWithText("Add").performClick()
        shows("127.0.0.1:9100")
        // findSite uses runBlocking internally, so it reads the stored list synchronously.
        assertFalse(sites.findSite("127.0.0.1:9100")!!.blocked)
        rule.onNodeWithText("Block").performClick()
        shows("127.0.0.1:9100 (blocked)")
        assertTrue(sites.findSite("127.0.0.1:9100")!!.blocked)
        rule.onNodeWithText("Remove").performClick()
        rule.waitUntil(10_000) { sites.findSite("127.0.0.1:9100") == null }
    }

    @Test
    fun settingsSavesTheCaCertificateAndSetsTheBootFlag() {
        // Certificates are created first so that there is a CA certificate to save.
        runBlocking { app.ssl.createCertificates("", "", "", "") }
        open("Settings")
        rule.onNodeWithText("Save CA certificate").performClick()
        val shadow = shadowOf(rule.activity)
        // Other result requests may have been started earlier, such as the enable-Bluetooth
        // prompt, so the loop skips ahead to the create-document request.
        var picked = shadow.nextStartedActivityForResult
        while (picked.intent.action != Intent.ACTION_CREATE_DOCUMENT) picked = shadow.nextStartedActivityForResult
        val file = Uri.parse("content://documents/ca.crt")
        val written = ByteArrayOutputStream()
        // Makes anything written to this Uri land in the in-memory stream.
        shadowOf(rule.activity.contentResolver).registerOutputStream(file, written)
        // Returning the Uri as the picker's result invokes SaveCaCertCallback, which writes the
        // file and shows a toast.
        shadow.receiveResult(picked.intent, Activity.RESULT_OK, Intent().setData(file))
        assertEquals(crtCertCA, written.toString())
        assertEquals("CA Cert file saved!", ShadowToast.getTextOfLatestToast())

        // isToggleable must match exactly one node, which this test treats as the start-on-boot
        // switch; the wait below reads the flag from the settings DataStore.
        rule.onNode(isToggleable()).performClick()
        rule.waitUntil(10_000) { runBlocking { app.dataStore("settings").data.first()[PreferenceKeys.START_ON_BOOT_KEY] == true } }
    }
}
