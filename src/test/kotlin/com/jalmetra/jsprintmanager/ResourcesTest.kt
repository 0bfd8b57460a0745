/*
 * Checks under Robolectric that the ws_port string resource is reachable through the application
 * context and parses as the integer 25443; toInt throws if the text is not a number.
 */
package com.jalmetra.jsprintmanager

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.jalmetra.jsprintmanager9.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun portStringLoadsThroughTheAppResources() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals(25443, context.getString(R.string.ws_port).toInt())
    }
}
