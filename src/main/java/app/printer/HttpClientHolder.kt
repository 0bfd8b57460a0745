package app.printer

import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO

/** The app's one HTTP client, for URL fetches and IPP requests. */
internal object HttpClientHolder {
    val client = HttpClient(CIO)
}
