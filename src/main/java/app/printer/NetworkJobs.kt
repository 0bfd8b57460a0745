package app.printer

import com.jalmetra.jsprintmanager.WSMessage

/** TCP_BIDI_COMM: opens a two-way connection to the request's TCPComm, a site of the Sites Manager. */
internal suspend fun tcpBidiComm(connection: PrinterConnection, request: WSMessage) {
    TODO("issue 9")
}

/** IPP_MESSAGE: posts the request's IPPMessage to its printer and answers with the IPP response. */
internal suspend fun ippMessage(connection: PrinterConnection, request: WSMessage) {
    TODO("issue 9")
}

/** HTTP_FETCH: fetches the request's WSMessageUrl and answers with its body, status and headers. */
internal suspend fun httpFetch(connection: PrinterConnection, request: WSMessage) {
    TODO("issue 9")
}
