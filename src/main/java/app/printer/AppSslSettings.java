/*
 * Holds four non-null strings, taken in the order CA certificate, server certificate, public key,
 * private key, as an immutable value with field-by-field equality, hashing and a readable dump.
 */
package app.printer;

import kotlin.jvm.internal.Intrinsics;

public final class AppSslSettings {
    public final String caCertBase64;
    public final String privKeyBase64;
    public final String pubKeyBase64;
    public final String serverCertBase64;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppSslSettings)) {
            return false;
        }
        AppSslSettings appSslSettings = (AppSslSettings) obj;
        if (!Intrinsics.areEqual(this.caCertBase64, appSslSettings.caCertBase64)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serverCertBase64, appSslSettings.serverCertBase64)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pubKeyBase64, appSslSettings.pubKeyBase64)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.privKeyBase64, appSslSettings.privKeyBase64)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor order: caCertBase64's hash times 31 seeds
        // Utils.stringHashStep for serverCertBase64, whose result seeds the step for pubKeyBase64,
        // and privKeyBase64's hash is added last. Changing this order changes every hash value.
        return this.privKeyBase64.hashCode() + Utils.stringHashStep(this.pubKeyBase64, Utils.stringHashStep(this.serverCertBase64, this.caCertBase64.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AppSslSettings(caCertBase64=");
        sb.append(this.caCertBase64);
        sb.append(", serverCertBase64=");
        sb.append(this.serverCertBase64);
        sb.append(", pubKeyBase64=");
        sb.append(this.pubKeyBase64);
        sb.append(", privKeyBase64=");
        // The last value and the closing parenthesis go through Utils.appendStringAndChar, whose
        // String result becomes the method's result.
        return Utils.appendStringAndChar(sb, this.privKeyBase64, ')');
    }

    public AppSslSettings(String caCertBase64, String serverCertBase64, String pubKeyBase64, String privKeyBase64) {
        Intrinsics.checkNotNullParameter(caCertBase64, "caCertBase64");
        Intrinsics.checkNotNullParameter(serverCertBase64, "serverCertBase64");
        Intrinsics.checkNotNullParameter(pubKeyBase64, "pubKeyBase64");
        Intrinsics.checkNotNullParameter(privKeyBase64, "privKeyBase64");
        this.caCertBase64 = caCertBase64;
        this.serverCertBase64 = serverCertBase64;
        this.pubKeyBase64 = pubKeyBase64;
        this.privKeyBase64 = privKeyBase64;
    }
}
