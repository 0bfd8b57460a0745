/*
 * Immutable holder for a license check outcome: a validity flag plus error, log and warning texts.
 * Every construction path ends in the four-argument constructor, which null-checks the three
 * strings. The masked constructor swaps in empty strings or false for the selected arguments, and
 * copy$default builds a new instance that takes the masked fields from an existing one. equals,
 * hashCode and toString all cover the same four fields, so instances with equal fields compare
 * equal and hash alike.
 */
package app.printer;

import kotlin.jvm.internal.Intrinsics;

public final class LicenseValidationInfo {
    public final boolean isValid;
    public final String error;
    public final String log;
    public final String warning;

    /**
     * A null string is rejected with a NullPointerException naming the parameter before any field
     * is assigned.
     */
    public LicenseValidationInfo(String error, String log, String warning, boolean isValid) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(log, "log");
        Intrinsics.checkNotNullParameter(warning, "warning");
        this.isValid = isValid;
        this.error = error;
        this.log = log;
        this.warning = warning;
    }

    // Bits of mask select defaults: 1 isValid, 2 error, 4 log, 8 warning.
    public LicenseValidationInfo(String error, String log, String warning, boolean isValid, int mask) {
        // Example: mask 6 replaces error and log with empty strings and keeps the given warning
        // and isValid; mask 0 passes every argument through unchanged.
        this((mask & 2) != 0 ? "" : error, (mask & 4) != 0 ? "" : log, (mask & 8) != 0 ? "" : warning, (mask & 1) != 0 ? false : isValid);
    }

    // The warning is only carried over when bit 8 is set; otherwise it is null.
    public static LicenseValidationInfo copy$default(LicenseValidationInfo info, boolean isValid, String error, String log, int mask) {
        // A set bit takes the field from info and a clear bit keeps the argument, so mask 1 with
        // isValid false still yields info.isValid.
        if ((mask & 1) != 0) {
            isValid = info.isValid;
        }
        if ((mask & 2) != 0) {
            error = info.error;
        }
        if ((mask & 4) != 0) {
            log = info.log;
        }
        String warning;
        if ((mask & 8) != 0) {
            warning = info.warning;
        } else {
            warning = null;
        }
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(log, "log");
        Intrinsics.checkNotNullParameter(warning, "warning");
        return new LicenseValidationInfo(error, log, warning, isValid);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LicenseValidationInfo)) {
            return false;
        }
        LicenseValidationInfo licenseValidationInfo = (LicenseValidationInfo) obj;
        if (this.isValid != licenseValidationInfo.isValid || !Intrinsics.areEqual(this.error, licenseValidationInfo.error) || !Intrinsics.areEqual(this.log, licenseValidationInfo.log) || !Intrinsics.areEqual(this.warning, licenseValidationInfo.warning)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Expands to warning + 31·log + 961·error + 29791·v, where v is 1 when valid and 0
        // otherwise and each name stands for that String's hash; int overflow wraps silently.
        return this.warning.hashCode() + Utils.stringHashStep(this.log, Utils.stringHashStep(this.error, (this.isValid ? 1 : 0) * 31, 31), 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("LicenseValidationInfo(isValid=");
        sb.append(this.isValid);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", log=");
        sb.append(this.log);
        sb.append(", warning=");
        // The warning is followed by the closing parenthesis, giving e.g.
        // LicenseValidationInfo(isValid=true, error=e, log=l, warning=w).
        return Utils.appendStringAndChar(sb, this.warning, ')');
    }
}
