/*
 * Wraps an IPP result's code and response buffer into an IPPResponse, sends it for msgId, and then
 * finishes that message.
 */
package app.printer

import com.jalmetra.jsprintmanager.IPPResponse

internal class IppResponseJob(
    private val wsManager: PrinterConnection,
    private val msgId: String,
    private val response: IppResult
) {
    suspend fun run() {
        val ippResponse = IPPResponse(response.code, response.responseBuffer)
        wsManager.sendResponse(msgId, ippResponse)
        wsManager.finish(msgId)
    }
}
