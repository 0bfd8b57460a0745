package com.jalmetra.jsprintmanager.start

import android.os.Looper
import app.printer.crtCertCA
import com.jalmetra.jsprintmanager.Harness
import com.jalmetra.jsprintmanager.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The app's start in its host, Robolectric: MainApp, MainActivity and FS, serving until
 * start.seconds have passed (README: `mvn -B -ntp test -Pstart -Dstart.seconds=600`).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun serve() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val service = Harness.startService()
        val ca = File("target/app-ca.crt").apply { writeText(crtCertCA) }
        println("Serving wss://127.0.0.1:${Harness.PORT}/ (CA certificate: ${ca.absolutePath})")
        val end = System.currentTimeMillis() + System.getProperty("start.seconds", "600").toLong() * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        Harness.stopService(service)
    }
}
