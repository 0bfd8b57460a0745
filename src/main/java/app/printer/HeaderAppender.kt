package app.printer

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.util.Base64

/**
 * Adds a request's headers: Basic authorization from [user] and [password] when a user is given,
 * else [authorization] as it is; then [customHeaders], a JSON object of header names to values.
 */
internal class HeaderAppender(
    private val user: String,
    private val password: String,
    private val authorization: String? = null,
    private val customHeaders: String? = null
) : (HeadersBuilder) -> Unit {
    override fun invoke(headers: HeadersBuilder) {
        if (user.isNotEmpty()) {
            headers.append(HttpHeaders.Authorization, "Basic " + Base64.getEncoder().encodeToString("$user:$password".encodeToByteArray()))
        } else if (!authorization.isNullOrEmpty()) {
            headers.append(HttpHeaders.Authorization, authorization)
        }
        if (!customHeaders.isNullOrBlank()) {
            Json.parseToJsonElement(customHeaders).jsonObject.forEach { (name, value) -> headers.append(name, value.jsonPrimitive.content) }
        }
    }
}
