/*
 * Writes a fixed expired-certificate message into the app's log store through LogsDataStoreHelper,
 * suspending until that call finishes.
 */
package app.printer

import android.content.Context
import com.jalmetra.jsprintmanager.LogsDataStoreHelper

class CertExpiryWarner(private val context: Context) {

    suspend fun warn() {
        LogsDataStoreHelper.log(
            "Security CA certificate has expired! Please REMOVE it from the system. " +
                "Then restart (close and open) the JSPrintManager app.",
            context
        )
    }
}
