/*
 * Checks how stored licences and the trial limits change the handling of jobs from pages of one
 * origin, with each page call a fresh session. Licences are written straight into LicenseStore and
 * read back through LicenseLookup. The trial's window start and count live in the eval_usage_prefs
 * preferences, which tests preset and read. A trial job here is a Bluetooth print awaited only
 * until its first reply, and its effects show in the posted notifications and the count.
 */
package com.jalmetra.jsprintmanager

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.printer.LicenseConstants
import app.printer.LicenseLookup
import app.printer.LicenseStore
import app.printer.LicenseVerifier
import com.jalmetra.jsprintmanager.Harness.reply
import com.jalmetra.jsprintmanager.Harness.request
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.Frame
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.net.InetAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class LicenseTest {
    private val app = ApplicationProvider.getApplicationContext<MainApp>()
    private val store = LicenseStore(app)
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    private val trial get() = app.getSharedPreferences("eval_usage_prefs", Context.MODE_PRIVATE)
    private lateinit var service: ServiceController<FS>

    @Before fun start() { service = Harness.startService() }

    @After fun stop() = Harness.stopService(service)

    @Test
    fun badTokensAreRefusedAndNothingIsStored() = page {
        // Each token with the error it must give: here a dot with text on both sides reaches the
        // signature check, and any other shape is refused as malformed.
        for ((token, error) in listOf("e30.c2ln" to "invalid signature", "e30." to "invalid format", ".c2ln" to "invalid format", "e30c2ln" to "invalid format")) {
            request("1", "LICENSE", """{"action":"add","token":"$token"}""")
            val data = reply()["data"]!!.jsonObject
            assertEquals("false", data["isValid"]!!.jsonPrimitive.content)
            assertEquals("License token: $error", data["error"]!!.jsonPrimitive.content)
        }
        assertTrue(store.loadLicenses().isEmpty())
    }

    @Test
    fun aStoredLicenceHoldsUntilItsTimeOrItsRevocation() {
        val now = System.currentTimeMillis() / 1000
        // Stored directly, with the current time in seconds, 300 and 0 after the id and an empty
        // string; lookup then gives status 2.
        runBlocking { store.addLicensedOrigin(ORIGIN, major(), "lic-1", "", now, 300, 0) }
        assertEquals(2, lookup())
        // The raw stored preferences must not hold the origin as plain text.
        assertFalse(runBlocking { app.dataStore("licenses").data.first()[LicenseStore.preferences]!! }.contains(ORIGIN))
        page { print("1") }
        // A licensed print posts no trial notification and leaves the count at 0.
        assertNull(notifications.getNotification(2))
        assertEquals(0, trial.getInt("eval_print_notification_count", 0))

        page {
            request("2", "LICENSE", """{"action":"remove"}""")
            assertEquals("License of $ORIGIN removed", reply()["data"]!!.jsonObject["log"]!!.jsonPrimitive.content)
        }
        assertEquals(1, lookup())

        // Stored again with a start 400 seconds before now: status becomes 3, and the next print
        // counts against the trial.
        runBlocking { store.addLicensedOrigin(ORIGIN, major(), "lic-1", "", now - 400, 300, 0) }
        assertEquals(3, lookup())
        page { print("3") }
        assertEquals(1, trial.getInt("eval_print_notification_count", 0))
    }

    @Test
    fun anUnlicensedJobPostsTheTrialNotificationAndCounts() = page { session ->
        print("4")
        val notification = notifications.getNotification(2)!!
        assertEquals(LicenseConstants.printNotificationText, shadowOf(notification).contentText)
        // The first action carries the session name and the job id, with "4" sent as the long 4.
        val action = shadowOf(notification.actions[0].actionIntent).savedIntent
        assertEquals(session, action.getStringExtra("wsSessionName"))
        assertEquals(4L, action.getLongExtra("msgId", 0))
        assertEquals(1, trial.getInt("eval_print_notification_count", 0))
    }

    @Test
    fun theDaysHundredFirstJobIsRefusedUntilANewDay() {
        // A window starting now with 99 jobs already counted, so the next job is the hundredth and
        // the one after it is refused.
        trial.edit().putLong("eval_print_notification_window_start", System.currentTimeMillis()).putInt("eval_print_notification_count", 99).apply()
        page { print("100") }
        assertEquals(100, trial.getInt("eval_print_notification_count", 0))
        page {
            request("101", "BLUETOOTH_PRINT", BT)
            send(Frame.Binary(true, byteArrayOf(0x1b, 0x40)))
            assertEquals("Daily trial action limit reached (100). License the app to continue.", reply()["data"]!!.jsonPrimitive.content)
            assertEquals("true", reply()["last"]!!.jsonPrimitive.content)
        }
        assertTrue(shadowOf(notifications.getNotification(1)).contentText.startsWith("Daily trial action limit reached (100)"))
        assertEquals(100, trial.getInt("eval_print_notification_count", 0))

        val start = trial.getLong("eval_print_notification_window_start", 0)
        // Moving the start back a full day, 86,400,000 ms, makes the next job open a new window,
        // so the count restarts at 1.
        trial.edit().putLong("eval_print_notification_window_start", start - 24 * 60 * 60 * 1000L).apply()
        page { print("102") }
        assertEquals(1, trial.getInt("eval_print_notification_count", 0))
    }

    @Test
    fun theNotificationsActionClosesItsJob() = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { peer ->
        runBlocking { app.sitesManager(app).apply(SitesManagerAction("127.0.0.1:${peer.localPort}", "add")) }
        page { session ->
            request("5", "TCP_BIDI_COMM", """{"host":"127.0.0.1","port":${peer.localPort}}""")
            assertEquals("Connected", reply()["result"]!!.jsonObject["result"]!!.jsonPrimitive.content)
            // A TCP job posts the same trial notification, id 2.
            val action = shadowOf(notifications.getNotification(2)!!.actions[0].actionIntent).savedIntent
            assertEquals(session, action.getStringExtra("wsSessionName"))
            // The receiver gets the saved intent directly.
            PrintNotificationReceiver().onReceive(app, action)
            var last = reply()
            // Messages are skipped until the one with last, which must be job 5's.
            while (last["last"] == null) last = reply()
            assertEquals("5", last["id"]!!.jsonPrimitive.content)
            // The connection waited in the backlog; reading -1 shows the app closed it, and the 10
            // s timeout turns a link left open into a failure rather than a hang.
            peer.accept().use { it.soTimeout = 10_000; assertEquals(-1, it.getInputStream().read()) }
        }
    }

    private fun major() = LicenseVerifier.getAppVersionCode(app)

    private fun lookup() = runBlocking { LicenseLookup(store, ORIGIN).lookup().status }

    /** A BLUETOOTH_PRINT job with its bytes, to a device that is not there, until it has begun: its first reply, or the session's end. */
    private suspend fun DefaultClientWebSocketSession.print(id: String) {
        request(id, "BLUETOOTH_PRINT", BT)
        send(Frame.Binary(true, byteArrayOf(0x1b, 0x40)))
        // receiveCatching does not throw on a closed channel, which is how the session's end is
        // taken as begun.
        incoming.receiveCatching()
    }

    /** A session of a page of ORIGIN, run with the session's name. */
    private fun page(block: suspend DefaultClientWebSocketSession.(String) -> Unit) = Harness.session(ORIGIN, block)

    private companion object {
        const val ORIGIN = "https://shop.example"
        const val BT = """{"address":"00:11:22:33:44:55"}"""
    }
}
