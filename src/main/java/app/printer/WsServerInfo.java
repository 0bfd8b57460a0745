/*
 * Holds an int secure port and four strings as an immutable value with field-by-field equality,
 * hashing and a readable dump.
 */
package app.printer;

import kotlin.jvm.internal.Intrinsics;

public final class WsServerInfo {
    public final String sslCACommonName;
    public final String sslCommonName;
    public final String sslCountryCode;
    public final String sslOrgName;
    public final int securePort;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WsServerInfo)) {
            return false;
        }
        WsServerInfo wsServerInfo = (WsServerInfo) obj;
        // The cheap int comparison runs first. The string fields follow through
        // Intrinsics.areEqual, which treats two nulls as equal.
        if (this.securePort != wsServerInfo.securePort) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sslCountryCode, wsServerInfo.sslCountryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sslOrgName, wsServerInfo.sslOrgName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sslCommonName, wsServerInfo.sslCommonName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sslCACommonName, wsServerInfo.sslCACommonName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from Integer.hashCode(securePort) times 31 and chains Utils.stringHashStep
        // through sslCountryCode, sslOrgName and sslCommonName, with each result seeding the next
        // step, then adds the hash of sslCACommonName.
        return this.sslCACommonName.hashCode() + Utils.stringHashStep(this.sslCommonName, Utils.stringHashStep(this.sslOrgName, Utils.stringHashStep(this.sslCountryCode, Integer.hashCode(this.securePort) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WSServerInfo(securePort=");
        sb.append(this.securePort);
        sb.append(", sslCountryCode=");
        // Fields other than sslCACommonName may be null, and then they print as the text null.
        sb.append(this.sslCountryCode);
        sb.append(", sslOrgName=");
        sb.append(this.sslOrgName);
        sb.append(", sslCommonName=");
        sb.append(this.sslCommonName);
        sb.append(", sslCACommonName=");
        return Utils.appendStringAndChar(sb, this.sslCACommonName, ')');
    }

    public WsServerInfo(int securePort, String sslCountryCode, String sslOrgName, String sslCommonName, String sslCACommonName) {
        // Only sslCACommonName is null-checked, and the other three strings are accepted as null.
        Intrinsics.checkNotNullParameter(sslCACommonName, "sslCACommonName");
        this.securePort = securePort;
        this.sslCountryCode = sslCountryCode;
        this.sslOrgName = sslOrgName;
        this.sslCommonName = sslCommonName;
        this.sslCACommonName = sslCACommonName;
    }
}
