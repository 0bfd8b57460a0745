/*
 * Runs one printer poll within a 5-second limit and then stores PrinterAvailability's answer in
 * the Compose state. If the poll takes longer, withTimeout throws TimeoutCancellationException and
 * the state keeps its old value.
 */
package app.printer

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.withTimeout
import status.PrinterAvailability

internal class PrinterAvailabilityCheck(
    private val context: Context,
    private val result: MutableState<Boolean?>
) {
    suspend fun check() {
        withTimeout(5000L) {
            (PrinterPollJob(context, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
        }
        result.value = PrinterAvailability.isAvailable(context)
    }
}
