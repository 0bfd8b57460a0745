package app.printer;

import android.content.Context;

import java.nio.charset.Charset;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Base64;
import java.util.Locale;

import kotlin.Lazy;

/**
 * Static helpers that check a signed license token against the app's major version.
 */
public abstract class LicenseVerifier {

    public static final Lazy publicKey;

    static {
        publicKey = androidx.navigation.compose.h_2.W1(f1.a_2.g);
    }

    // Clamps the value to the range [0, 30 days in seconds].
    public static long clampValidityPeriod(long exp) {
        if (exp < 0)
            exp = 0;

        // 2,592,000 seconds fits in an int, so this multiplication cannot overflow.
        long maxSeconds = 30 * 24 * 60 * 60;
        return exp <= maxSeconds ? exp : maxSeconds;
    }

    /**
     * Returns 0 when no version name is available or its major part does not parse as an integer.
     */
    public static int getAppVersionCode(Context context) {
        androidx.navigation.compose.l_2.O(context, "context");
        AppVersion version = androidx.navigation.compose.l_2.s0(context);
        String ver = version != null ? version.versionName : null;
        if (ver == null) {
            return 0;
        }

        String majorVerText = f6.n_2.B4(f6.n_2.z4(ver, '.', ver)).toString();

        Integer majorVer = majorVerText != null ? f6.m_2.G3(majorVerText) : null;

        return majorVer != null ? majorVer.intValue() : 0;
    }

    /**
     * Returns 0 when the claim is missing or not a primitive, or when its conversion yields null.
     */
    public static int getIntClaim(String name, m6.x_2 json) {
        Object claim = json.get(name);
        m6.b0_2 primitive = claim instanceof m6.b0_2 ? (m6.b0_2) claim : null;
        Integer intOrNull = null;
        if (primitive != null) {
            l6.k0_2 kind = m6.m_2.a;
            intOrNull = f6.m_2.G3(primitive.e());
        }
        return intOrNull != null ? intOrNull.intValue() : 0;
    }

    /**
     * The token has the form payload.signature, both base64url, and the signature covers the
     * payload text exactly as sent.
     */
    public static TokenVerification parseLicenseToken(int appMajor, String token) {
        androidx.navigation.compose.l_2.O(token, "token");

        int sep = f6.n_2.V3(token, '.', 0, false, 6);
        // Rejects a token with an empty payload before the separator or an empty signature after
        // it.
        if (sep <= 0 || sep == (token.length() - 1)) {
            return new TokenVerification(false, null, "License token: invalid format", 2);
        }

        String payloadB64u = token.substring(0, sep);
        androidx.navigation.compose.l_2.N(payloadB64u, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        String signatureB64u = token.substring(sep + 1);
        androidx.navigation.compose.l_2.N(signatureB64u, "this as java.lang.String).substring(startIndex)");

        byte[] signature;
        try {
            signature = Base64.getUrlDecoder().decode(signatureB64u);
            androidx.navigation.compose.l_2.N(signature, "getUrlDecoder().decode(s)");
        } catch (IllegalArgumentException e) {
            // A signature that cannot be decoded becomes empty, which later leads to an
            // invalid-signature result.
            signature = new byte[0];
        }

        // Verification runs over the base64url text itself, not over the decoded JSON.
        byte[] signedBytes = payloadB64u.getBytes(f6.a_2.b);
        androidx.navigation.compose.l_2.N(signedBytes, "this as java.lang.String).getBytes(charset)");
        PublicKey pub = (PublicKey) publicKey.getValue();
        boolean verifyResult = false;

        // A missing key, an empty payload or an empty signature skips verification and leaves the
        // result false.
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
            byte[] payloadBytes = Base64.getUrlDecoder().decode(payloadB64u);
            androidx.navigation.compose.l_2.N(payloadBytes, "getUrlDecoder().decode(s)");
            Charset payloadCharset = f6.a_2.a;
            String payloadJson = new String(payloadBytes, payloadCharset);
            m6.b_2 jsonFormat = m6.b_2.d;
            m6.l_2 json = (m6.l_2) jsonFormat.a(m6.n_2.a, payloadJson);
            m6.x_2 jsonObj = json instanceof m6.x_2 ? (m6.x_2) json : null;
            if (jsonObj == null)
                return new TokenVerification(false, null, "License token: invalid payload", 2);

            // Only payload version 1 is accepted; a missing or non-numeric v reads as 0 and is
            // rejected.
            if (getIntClaim("v", jsonObj) != 1)
                return new TokenVerification(false, null, "License token: unsupported version", 2);

            Object licIdClaim = jsonObj.get("lic_id");
            m6.b0_2 b0 = licIdClaim instanceof m6.b0_2 ? (m6.b0_2) licIdClaim : null;

            String licId;
            if (b0 != null) {
                l6.k0_2 kind0 = m6.m_2.a;
                String value0 = b0 instanceof m6.u ? null : b0.e();
                licId = value0 != null ? value0 : "";
            }
            else {
                // A missing or non-primitive lic_id becomes an empty string instead of failing.
                licId = "";
            }
            Object ownerClaim = jsonObj.get("owner");
            b0 = ownerClaim instanceof m6.b0_2 ? (m6.b0_2) ownerClaim : null;

            String owner;
            if (b0 != null) {
                l6.k0_2 kind1 = m6.m_2.a;
                String value1 = b0 instanceof m6.u ? null : b0.e();
                owner = value1 != null ? value1 : "";
            }
            else
            {
                // A missing owner becomes an empty string, which is rejected further down.
                owner = "";
            }

            int maxMajorFromToken = getIntClaim("max_major", jsonObj);

            licenseTokenInfo = new LicenseTokenInfo(licId, owner, maxMajorFromToken);
            maxMajor = licenseTokenInfo.maxMajor;
        }
        catch (Exception e) {
            // Any decoding or JSON failure ends up here, and its message is added to the error
            // text.
            return new TokenVerification(false, null, "License token: invalid payload (" + e.getMessage() + ")", 2);
        }

        if (licenseTokenInfo.owner.length() == 0) {
            // An owner is required; the parsed info is still returned alongside the failure.
            return new TokenVerification(false, licenseTokenInfo, "License token: owner missing");
        }
        else {
            String licIdValue = licenseTokenInfo.licId;
            androidx.navigation.compose.l_2.O(licIdValue, "licId");
            String normalizedLicId = f6.n_2.B4(licIdValue).toString().toLowerCase(Locale.ROOT);
            androidx.navigation.compose.l_2.N(normalizedLicId, "this as java.lang.String).toLowerCase(Locale.ROOT)");

            if (normalizedLicId.length() >= 2 && f6.o_2.F4(normalizedLicId) == '{' && f6.o_2.G4(normalizedLicId) == '}') {
                androidx.navigation.compose.l_2.N(normalizedLicId.substring(1, normalizedLicId.length() - 1),
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
            }

            // For example, max_major 2 on app version 3 fails; an equal or higher max_major
            // passes.
            if (maxMajor < appMajor) {
                return new TokenVerification(false, licenseTokenInfo, "License token: valid up to version " + maxMajor + ".x, this is version " + appMajor + ".x");
            }
            else {
                return new TokenVerification(true, licenseTokenInfo, null, 4);
            }
        }
    }
}
