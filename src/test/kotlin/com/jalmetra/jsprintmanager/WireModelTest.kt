/*
 * Pins the JSON shape of the WebSocket envelopes and payload types under kotlinx.serialization's
 * default Json. Each value must encode to an exact string, and that string must decode and
 * re-encode unchanged. Further tests check which elements are required, which fall back to
 * defaults, and how a null optional element is dropped unless encodeDefaults is on.
 */
package com.jalmetra.jsprintmanager

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class WireModelTest {
    /** Encodes [value] to [json] and decodes [json] back to a value that encodes the same. */
    private inline fun <reified T> assertRoundTrip(value: T, json: String) {
        assertEquals(json, Json.encodeToString(value))
        // Re-encoded JSON is compared instead of the decoded objects because equality on a
        // ByteArray property compares by reference, so equal contents would not count as equal.
        assertEquals(json, Json.encodeToString(Json.decodeFromString<T>(json)))
    }

    @Test
    fun everyEnvelopeRoundTripsWithTheNamesItsSerializerDeclares() {
        assertRoundTrip(WSMessage("1", "ping", "x"), """{"id":"1","type":"ping","data":"x"}""")
        // type is not passed here, yet "error" appears in the expected text, so these envelopes
        // write their defaulted type even under plain Json, unlike the null data left out in the
        // last test.
        assertRoundTrip(WSMessageError("2", data = "boom"), """{"id":"2","type":"error","data":"boom"}""")
        assertRoundTrip(WSMessagePong("3", pong = Pong("pong")), """{"id":"3","type":"message","pong":{"pong":"pong"}}""")
        // authenticated and remembered are not passed but are written as false, so the expected
        // list element carries all six fields.
        assertRoundTrip(
            WSMessageBTList("4", data = ResultBTList(listOf(BTDeviceInfo("P", "00:11", 1664, connected = true)))),
            """{"id":"4","type":"message","data":{"result":[{"name":"P","address":"00:11","class":1664,""" +
                """"connected":true,"authenticated":false,"remembered":false}]}}"""
        )
        assertRoundTrip(
            WSMessageIPPResult("5", data = WSIPPResult(IPPResponse(200, byteArrayOf(1, 2)))),
            """{"id":"5","type":"message","data":{"result":{"responseCode":200,"responseData":[1,2]}}}"""
        )
        assertRoundTrip(WSMessageStringResult("6", result = StringResult("ok")), """{"id":"6","type":"message","result":{"result":"ok"}}""")
        assertRoundTrip(WSMessageStringDataResult("7", data = StringResult("ok")), """{"id":"7","type":"message","data":{"result":"ok"}}""")
        assertRoundTrip(WSMessageStringDataDataResult("8", data = StringDataResult("d")), """{"id":"8","type":"message","data":{"data":"d"}}""")
        assertRoundTrip(WSMessageBooleanDataResult("9", data = BooleanDataResult(true)), """{"id":"9","type":"message","data":{"data":true}}""")
        assertRoundTrip(WSMessageLast("10"), """{"id":"10","type":"message","last":true}""")
        // the payloads whose JSON names differ from their property names
        assertRoundTrip(
            IPPMessage("ipp://p", IPPBinMessage("bin", byteArrayOf(1)), userName = "u"),
            """{"device_uri":"ipp://p","ipp_message":{"type":"bin","data":[1]},"user_name":"u"}"""
        )
        assertRoundTrip(
            LicensedOrigin("https://a", 1, "L1", "t", validatedAt = 10, expiresAt = 20),
            """{"origin":"https://a","version":1,"lic_id":"L1","token":"t","validated_at":10,"expires_at":20}"""
        )
    }

    @Test
    fun aMissingRequiredElementFailsAndAMissingOptionalOneTakesItsDefault() {
        // type has no default, so an envelope with only an id is rejected.
        assertThrows(MissingFieldException::class.java) { Json.decodeFromString<WSMessage>("""{"id":"1"}""") }
        assertThrows(MissingFieldException::class.java) { Json.decodeFromString<ClientAppInfo>("""{"version":"9","os":"android"}""") }
        // WSMessageLast fills in type "message" and last true when both are absent.
        assertEquals(WSMessageLast("1", "message", true), Json.decodeFromString<WSMessageLast>("""{"id":"1"}"""))
        assertEquals(LogEntry(""), Json.decodeFromString<LogEntry>("{}"))
    }

    @Test
    fun aNullOptionalElementIsLeftOutUnlessDefaultsAreEncoded() {
        val message = WSMessage("1", "ping")
        assertEquals("""{"id":"1","type":"ping"}""", Json.encodeToString(message))
        // With encodeDefaults on, the defaulted data is written as an explicit null.
        assertEquals("""{"id":"1","type":"ping","data":null}""", Json { encodeDefaults = true }.encodeToString(message))
    }
}
