/*
 * Immutable result of a token check: an ok flag, the token info and an error text. The
 * three-argument constructor rejects a null info or error. The masked constructor first fills the
 * selected bits with a LicenseTokenInfo from its no-argument constructor or with an empty error,
 * then delegates to the three-argument constructor.
 */
package app.printer;

import kotlin.jvm.internal.Intrinsics;

public final class TokenVerification {
    public final boolean ok;
    public final LicenseTokenInfo info;
    public final String error;

    // Bits of mask select defaults: 2 info, 4 error.
    public TokenVerification(boolean ok, LicenseTokenInfo licenseTokenInfo, String str, int mask) {
        // Bit 1 has no effect and ok is always taken as given. Example: mask 6 yields the given ok
        // with a fresh LicenseTokenInfo and an empty error.
        this(ok, (mask & 2) != 0 ? new LicenseTokenInfo() : licenseTokenInfo, (mask & 4) != 0 ? "" : str);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TokenVerification)) {
            return false;
        }
        TokenVerification tokenVerification = (TokenVerification) obj;
        // info is compared through its own equals, so equality here follows LicenseTokenInfo's
        // definition.
        if (this.ok != tokenVerification.ok || !Intrinsics.areEqual(this.info, tokenVerification.info) || !Intrinsics.areEqual(this.error, tokenVerification.error)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Expands to error + 31·info + 961·v, where v is 1 when ok and each name stands for that
        // field's hash; overflow wraps.
        return this.error.hashCode() + ((this.info.hashCode() + ((this.ok ? 1 : 0) * 31)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("TokenVerification(ok=");
        sb.append(this.ok);
        sb.append(", info=");
        sb.append(this.info);
        sb.append(", error=");
        return Utils.appendStringAndChar(sb, this.error, ')');
    }

    public TokenVerification(boolean ok, LicenseTokenInfo licenseTokenInfo, String str) {
        Intrinsics.checkNotNullParameter(licenseTokenInfo, "info");
        Intrinsics.checkNotNullParameter(str, "error");
        this.ok = ok;
        this.info = licenseTokenInfo;
        this.error = str;
    }
}
