/*
 * Logs a fixed warning that the security certificate has expired and must be removed, followed by
 * an app restart.
 */
package app.printer

import android.content.Context
import com.jalmetra.jsprintmanager.LogsDataStoreHelper

class CertExpiredNotifier(
    private val context: Context,
) {
    suspend fun run() {
        LogsDataStoreHelper.log(
            "Security certificate has expired! Please REMOVE it from the system. Then restart (close and open) the JSPrintManager app.", context)
    }
}
