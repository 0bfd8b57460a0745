/*
 * Provides zero-argument functions that each return one fixed value chosen by an integer id. The
 * values are booleans, nulls, a black span style, a test tag string, the public key of an embedded
 * certificate, a key store password, the Object class and kotlinx.serialization JSON descriptors.
 * Each instance keeps only its id. invoke dispatches on it, and hands ids 7 and 8 to
 * keyStorePassword and every id its own when does not list to descriptor. The companion holds one
 * shared instance per named value, so callers can pass these as lambdas instead of building new
 * ones.
 */
package app.keys

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import status.PrinterAvailability
import java.io.ByteArrayInputStream
import java.security.cert.CertificateFactory

/** Suppliers of fixed values; [id] selects what [invoke] returns. */
class KeySupplier(@JvmField val id: Int) : Lambda<Any?>(0), () -> Any? {

    /**
     * Ids 0 and 1 both give false, and ids 2 and 5 both give null. Id 10, ids above 9 and negative
     * ids all fall through to descriptor, so id 11 returns the JsonPrimitive descriptor and id 10
     * the JsonArray one.
     */
    override fun invoke(): Any? {
        return when (id) {
            0, 1 -> false
            2 -> null
            3 -> {
                val color = Color.Black
                // The color is wrapped only when it differs from Color.Unspecified. Otherwise a
                // SpanStyle with an unspecified foreground is returned.
                if (color != Color.Unspecified) SpanStyle(color = color) else SpanStyle()
            }
            4 -> "DEFAULT_TEST_TAG"
            5 -> null
            6 -> {
                // The text is a PEM block with BEGIN and END lines, which CertificateFactory reads
                // as it stands, so nothing is decoded by hand here.
                val pem = "-----BEGIN CERTIFICATE-----\nMIID/DCCAmSgAwIBAgIIJY9V/S1OWvAwDQYJKoZIhvcNAQELBQAwNDETMBEGA1UE\nChMKTmVvZHluYW1pYzEdMBsGA1UEAxMUSlNQTSBMaWNlbnNlIFNpZ25pbmcwHhcN\nMjYxMDA4MjIyNzU0WhcNNDkxMjMxMDAwMDAwWjA0MRMwEQYDVQQKEwpOZW9keW5h\nbWljMR0wGwYDVQQDExRKU1BNIExpY2Vuc2UgU2lnbmluZzCCAaIwDQYJKoZIhvcN\nAQEBBQADggGPADCCAYoCggGBALQEarUNnDf4InOrsyKvnypr/ZXnLmr2nV01VJRD\nUtk5JmSFa9tq8CONUcIwJKfF45DLfCH8ge1FVz/ig9fxTahwOsKpzOZ7Vmr0AfAY\nBd7yiBiFiWATzT8p2WdlGLQ5HnFYjvDsDh6vN82zac4notgplQC8wXNKF1JIOVML\nk01iJaiNXcvyjEbprMjNB1JBM/Rrn9ZA3nAIwtukskjhm/nAMpcPJeg9j4X2gQiv\nALvdaK4flwy8n42QdwDvRgUsAMBbqVGN7rWZ/o+MYFOytb3w9RPz7u20ff8FqCTR\nt67Sjc+GEaoDcMJFSyfXUGpTpif9QftdD/8Qmb9TE5WzQSQIr77S0mxH5MseVBTu\nx4DjTi3BaNKEZ+drYXOZMF1ME/+zjXYwrRtRgx6d/5sNMrCC6LEQtHxa8mZZvPw9\nLSBMuJBcGIlnqX8AKqIXQhUXg7GVpg7DEUI4XEVH0xGKFTiH03UI0kgUVjtcDuEV\njhpJ3eEfEWiVaV8aiySCcXOedQIDAQABoxIwEDAOBgNVHQ8BAf8EBAMCB4AwDQYJ\nKoZIhvcNAQELBQADggGBAJLmxg92XomW14gAi3BF0Izr7BTEIAHSsSNEW2Cften8\nW5/utSheAQ8Jq8faR1ScpPFA0VIJQeXxuquM4Udn8Fcb/XVvXlWwOPedLcmbN+wx\nIDUyUcuOnPIcJjiLpIRlYAXMihvMFl8GQDjjRc3qrVWPWmzYVQ8s4jpjyLt5RVCx\nwA04YcEq1/gmxdxUHBePmXPNPJ4+9Jq8iGk0BzU6RSpAv0SyH5SDPL0gDte3w8+b\nbL1KCfZWdD/KeEB1dPVW3M2VBbUUJeuo+nB1uzIWJbh9t9VOEzj27qTlYwE8YE7t\nyV1PUqHr6A9gNW/7Qf4s6lsV5nUIFOdS3hUZdQMC8BKhFyFqNe8st6FHce3JOTFI\nJyTOik2jJ+/hjhbL4Ybb/I/0VUgUo8ATJ+pOa5scSB5iRF5Wte5PUdObF+Dttknt\nr+3pbmeH74d+HJiVIuW4YrnM/ArkkwEWK1GqYVYMA5VWo0GoRtdK3z9f5Yr7yNTS\nBSaSjjh5M2Fee0cxjh0jsQ==\n-----END CERTIFICATE-----"
                // A blank string makes invoke itself return null and never reaches the factory.
                if (pem.isBlank()) return null
                // Public key of the embedded X.509 certificate, or null when it cannot be parsed.
                try {
                    val cf = CertificateFactory.getInstance("X.509")
                    val certBytes = pem.toByteArray(Charsets.UTF_8)
                    // Only the public key leaves this branch. The certificate is parsed again on
                    // every invoke with id 6.
                    cf.generateCertificate(ByteArrayInputStream(certBytes)).publicKey
                } catch (e: Exception) {
                    // Any parse failure collapses to null, so a caller sees the same result as for
                    // a blank string.
                    null
                }
            }
            // Each call builds a new array from the key store password of this process.
            7, 8 -> keyStorePassword()
            9 -> Any::class.java
            else -> descriptor()
        }
    }

    /**
     * The password value is read from PrinterAvailability on each call. Ids 7 and 8 therefore give
     * arrays with the same content, and a caller can clear its array without affecting later
     * calls.
     */
    fun keyStorePassword(): CharArray {
        return PrinterAvailability.keyStorePassword().value.toCharArray()
    }

    /**
     * Only ids 11 to 14 have their own descriptor. Id 15 and every other unlisted id fall back to
     * the JsonArray descriptor.
     */
    fun descriptor(): SerialDescriptor {
        return when (id) {
            11 -> JsonPrimitive.serializer().descriptor
            12 -> JsonNull.serializer().descriptor
            // This descriptor is built here under the given serial name with kind STRING instead
            // of coming from a serializer, so each call creates a new descriptor object.
            13 -> PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
            14 -> JsonObject.serializer().descriptor
            else -> JsonArray.serializer().descriptor
        }
    }

    /**
     * Ids 1 and 10 have no named instance here. JSON_ARRAY_DESCRIPTOR gets its result through the
     * else branch of descriptor.
     */
    companion object {
        @JvmField
        val FALSE_VALUE = KeySupplier(0)

        @JvmField
        val NULL_VALUE = KeySupplier(2)

        @JvmField
        val COLOR_VALUE = KeySupplier(3)

        @JvmField
        val TEST_TAG = KeySupplier(4)

        @JvmField
        val NO_VALUE = KeySupplier(5)

        @JvmField
        val CERTIFICATE_KEY = KeySupplier(6)

        @JvmField
        val KEY_STORE_PASSWORD = KeySupplier(7)

        @JvmField
        val KEY_PASSWORD = KeySupplier(8)

        @JvmField
        val OBJECT_CLASS = KeySupplier(9)

        @JvmField
        val JSON_PRIMITIVE_DESCRIPTOR = KeySupplier(11)

        @JvmField
        val JSON_NULL_DESCRIPTOR = KeySupplier(12)

        @JvmField
        val JSON_LITERAL_DESCRIPTOR = KeySupplier(13)

        @JvmField
        val JSON_OBJECT_DESCRIPTOR = KeySupplier(14)

        @JvmField
        val JSON_ARRAY_DESCRIPTOR = KeySupplier(15)
    }
}
