package app.printer

import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.statement.bodyAsText
import java.time.Instant

/**
 * Performs an HTTP GET request with a timestamp query parameter appended to the URL.
 *
 * The timestamp is also included in the result.
 *
 * ## Timestamp Injection Logic
 *
 * The function appends the timestamp parameter based on the existing URL structure:
 * - If URL contains `?`: Appends `&timestamp={epochMillis}`
 * - If URL contains no `?`: Adds `?timestamp={epochMillis}`
 *
 * Example URL transformations:
 * ```
 * Original:  "https://api.example.com/printers"
 * Modified:  "https://api.example.com/printers?timestamp=1732252962"
 *
 * Original:  "https://api.example.com/printers?filter=active"
 * Modified:  "https://api.example.com/printers?filter=active&timestamp=1732252962"
 * ```
 *
 * ## Error Handling
 *
 * Exceptions thrown while sending the request or reading the response are caught and returned
 * in an [HttpResult] with an HTTP 500 status code and the exception message.
 *
 * ## Headers
 *
 * Request headers are built by [HeaderAppender] from [user] and [password].
 * Without a user, [authorization] is sent as it is; [customHeaders] is a JSON object of names to values.
 * The response headers are copied into the result.
 *
 * @param url The base URL to fetch from (timestamp will be appended automatically)
 * @return [HttpResult] containing the response data, HTTP status code, timestamp, headers,
 *         and any error messages. Status code 500 is also used for a failed request.
 *
 * @see HeaderAppender for request header building
 * @see HttpResult for the complete result structure
 */
internal suspend fun fetchWithTimestamp(url: String, user: String, password: String, authorization: String? = null, customHeaders: String? = null): HttpResult {
    // The same epoch-millisecond value goes into the URL and into the result, including the
    // failure result, so a result can be matched to its request.
    val now = Instant.now().toEpochMilli()
    return try {
        // add the request time as a query parameter
        val urlWithParams = "$url${if (url.contains('?')) "&timestamp=" else "?timestamp="}$now"
        val response = HttpClientHolder.client.get(urlWithParams) {
            headers(HeaderAppender(user, password, authorization, customHeaders))
        }

        // Each header name keeps all of its values, as a mutable copy per name.
        val httpMap = HashMap<String, MutableList<String>>()

        //copy headers from the response
        response.headers.forEach { key, values ->
            httpMap[key] = values.toMutableList()
        }

        val responseData = response.bodyAsText()
        HttpResult(responseData, response.status.value, now, httpHeaders = httpMap)

    } catch (ex:Exception) {
        // The message is used as the body, or "" when the exception has none; errorMsg falls back
        // to the exception's class name.
        HttpResult(ex.message?:"", 500, now, errorMsg = ex.message?:ex.javaClass.simpleName)
    }

}
