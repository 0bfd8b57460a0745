/*
 * Checks a license token of the form payload.signature, where both parts are base64url text. The
 * signature is verified with SHA256withRSA over the payload text, using a public key held in a
 * Lazy. The payload is then decoded as a JSON object whose v, lic_id, owner and max_major claims
 * fill a LicenseTokenInfo. The returned TokenVerification is successful only when the signature
 * verifies, v is 1, owner is non-empty and max_major is at least the app's major version. Helpers
 * derive that major version from the version name, read integer claims and clamp a seconds value
 * to thirty days.
 */
package app.printer;

import android.content.Context;

import java.nio.charset.Charset;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Base64;
import java.util.Locale;

import app.keys.KeySupplier;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public abstract class LicenseVerifier {

    /**
     * Resolved on the first getValue. If the key resolves to null, every token fails with an
     * invalid-signature result.
     */
    public static final Lazy publicKey;

    static {
        publicKey = LazyKt.lazy(KeySupplier.CERTIFICATE_KEY);
    }

    // Clamps the value to the range [0, 30 days in seconds].
    public static long clampValidityPeriod(long exp) {
        // Negative input becomes 0. For example, 3,000,000 exceeds 2,592,000 (30 days) and returns
        // 2,592,000, while 3600 is returned unchanged.
        if (exp < 0)
            exp = 0;

        long maxSeconds = 30 * 24 * 60 * 60;
        return exp <= maxSeconds ? exp : maxSeconds;
    }

    public static int getAppVersionCode(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AppVersion version = AppVersion.of(context);
        // If AppVersion.of gives null or the version name is null, the major version counts as 0.
        String ver = version != null ? version.versionName : null;
        if (ver == null) {
            return 0;
        }

        // Takes the text before the first dot, or the whole name when it has no dot, then trims
        // it. For example, " 3.2.1" gives "3" and "12" gives "12".
        String majorVerText = StringsKt.trim(StringsKt.substringBefore(ver, '.', ver)).toString();

        // Text that is not a number, such as "beta", yields null and therefore 0.
        Integer majorVer = majorVerText != null ? StringsKt.toIntOrNull(majorVerText) : null;

        return majorVer != null ? majorVer.intValue() : 0;
    }

    /**
     * Returns the claim as an int when it is a JSON primitive whose content parses as one, so both
     * 1 and "1" give 1. A missing claim, an object, an array, JSON null or text like "1.0" gives
     * 0.
     */
    public static int getIntClaim(String name, JsonObject json) {
        Object claim = json.get(name);
        JsonPrimitive primitive = claim instanceof JsonPrimitive ? (JsonPrimitive) claim : null;
        Integer intOrNull = null;
        if (primitive != null) {
            SerialDescriptor kind = JsonPrimitive.Companion.serializer().getDescriptor();
            intOrNull = StringsKt.toIntOrNull(primitive.getContent());
        }
        return intOrNull != null ? intOrNull.intValue() : 0;
    }

    /**
     * appMajor is the running app's major version and is compared with max_major. Failures before
     * the payload is read return no info. Failures after that return the parsed LicenseTokenInfo
     * along with a message.
     */
    public static TokenVerification parseLicenseToken(int appMajor, String token) {
        Intrinsics.checkNotNullParameter(token, "token");

        // Splits at the first dot. A token with no dot (sep -1), a leading dot (sep 0) or a
        // trailing dot is rejected; for "abc.", sep 3 equals length - 1.
        int sep = StringsKt.indexOf(token, '.', 0, false);
        if (sep <= 0 || sep == (token.length() - 1)) {
            return new TokenVerification(false, null, "License token: invalid format", 2);
        }

        String payloadB64u = token.substring(0, sep);
        Intrinsics.checkNotNullExpressionValue(payloadB64u, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        // Everything after the first dot is taken as signature text, including any further dots.
        String signatureB64u = token.substring(sep + 1);
        Intrinsics.checkNotNullExpressionValue(signatureB64u, "this as java.lang.String).substring(startIndex)");

        byte[] signature;
        try {
            signature = Base64.getUrlDecoder().decode(signatureB64u);
            Intrinsics.checkNotNullExpressionValue(signature, "getUrlDecoder().decode(s)");
        } catch (IllegalArgumentException e) {
            signature = new byte[0];
        }

        // The signature covers the payload's base64url text as ASCII, not the decoded JSON. This
        // is why verification can run before any decoding.
        byte[] signedBytes = payloadB64u.getBytes(Charsets.US_ASCII);
        Intrinsics.checkNotNullExpressionValue(signedBytes, "this as java.lang.String).getBytes(charset)");
        PublicKey pub = (PublicKey) publicKey.getValue();
        boolean verifyResult = false;

        // Verification runs only with a key and a non-empty payload and signature. Any exception
        // from the Signature provider also counts as not verified.
        if (pub != null && signedBytes.length != 0 && signature.length != 0) {
            try {
                Signature sig = Signature.getInstance("SHA256withRSA");
                sig.initVerify(pub);
                sig.update(signedBytes);
                verifyResult = sig.verify(signature);
            } catch (Exception e) {
                verifyResult = false;
            }
        }
        if (!verifyResult) {
            return new TokenVerification(false, null, "License token: invalid signature", 2);
        }

        LicenseTokenInfo licenseTokenInfo;
        int maxMajor;
        try {
            // Any failure from here on, such as bad base64 or malformed JSON, is caught below and
            // reported as an invalid payload with the exception message.
            byte[] payloadBytes = Base64.getUrlDecoder().decode(payloadB64u);
            Intrinsics.checkNotNullExpressionValue(payloadBytes, "getUrlDecoder().decode(s)");
            Charset payloadCharset = Charsets.UTF_8;
            String payloadJson = new String(payloadBytes, payloadCharset);
            Json jsonFormat = Json.Default;
            JsonElement json = (JsonElement) jsonFormat.decodeFromString(JsonElement.Companion.serializer(), payloadJson);
            // A payload that parses to an array or a primitive is rejected as an invalid payload.
            JsonObject jsonObj = json instanceof JsonObject ? (JsonObject) json : null;
            if (jsonObj == null)
                return new TokenVerification(false, null, "License token: invalid payload", 2);

            // The version claim must equal 1; a missing or non-integer v reads as 0 and is
            // refused.
            if (getIntClaim("v", jsonObj) != 1)
                return new TokenVerification(false, null, "License token: unsupported version", 2);

            Object licIdClaim = jsonObj.get("lic_id");
            JsonPrimitive b0 = licIdClaim instanceof JsonPrimitive ? (JsonPrimitive) licIdClaim : null;

            String licId;
            if (b0 != null) {
                SerialDescriptor kind0 = JsonPrimitive.Companion.serializer().getDescriptor();
                // A JSON null becomes an empty string rather than the text "null". A lic_id that
                // is missing or not a primitive also ends up empty.
                String value0 = b0 instanceof JsonNull ? null : b0.getContent();
                licId = value0 != null ? value0 : "";
            }
            else {
                licId = "";
            }
            Object ownerClaim = jsonObj.get("owner");
            // The owner claim is read with the same rules as lic_id, so null, missing or
            // non-primitive values give an empty owner.
            b0 = ownerClaim instanceof JsonPrimitive ? (JsonPrimitive) ownerClaim : null;

            String owner;
            if (b0 != null) {
                SerialDescriptor kind1 = JsonPrimitive.Companion.serializer().getDescriptor();
                String value1 = b0 instanceof JsonNull ? null : b0.getContent();
                owner = value1 != null ? value1 : "";
            }
            else
            {
                owner = "";
            }

            // A missing or unparseable max_major reads as 0, which fails against any app major
            // version above 0.
            int maxMajorFromToken = getIntClaim("max_major", jsonObj);

            licenseTokenInfo = new LicenseTokenInfo(licId, owner, maxMajorFromToken);
            maxMajor = licenseTokenInfo.maxMajor;
        }
        catch (Exception e) {
            return new TokenVerification(false, null, "License token: invalid payload (" + e.getMessage() + ")", 2);
        }

        // An empty owner fails even when the signature is valid, and the parsed info is still
        // returned to the caller.
        if (licenseTokenInfo.owner.length() == 0) {
            return new TokenVerification(false, licenseTokenInfo, "License token: owner missing");
        }
        else {
            String licIdValue = licenseTokenInfo.licId;
            Intrinsics.checkNotNullParameter(licIdValue, "licId");
            String normalizedLicId = StringsKt.trim(licIdValue).toString().toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(normalizedLicId, "this as java.lang.String).toLowerCase(Locale.ROOT)");

            if (normalizedLicId.length() >= 2 && StringsKt.first(normalizedLicId) == '{' && StringsKt.last(normalizedLicId) == '}') {
                Intrinsics.checkNotNullExpressionValue(normalizedLicId.substring(1, normalizedLicId.length() - 1),
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
            }

            // Rejects the token when the app's major version is higher. For example, max_major 3
            // fails for app version 4 and passes for app version 3, and the message names both
            // values.
            if (maxMajor < appMajor) {
                return new TokenVerification(false, licenseTokenInfo, "License token: valid up to version " + maxMajor + ".x, this is version " + appMajor + ".x");
            }
            else {
                // Success carries the parsed info and no error message.
                return new TokenVerification(true, licenseTokenInfo, null, 4);
            }
        }
    }
}
