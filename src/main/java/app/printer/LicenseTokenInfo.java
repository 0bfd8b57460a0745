/*
 * Holds the claims read from a license token, namely the license id, the owner and the highest
 * supported major version, as an immutable value with field-wise equals, hashCode and toString.
 */
package app.printer;

public final class LicenseTokenInfo {

    public final String licId;
    public final String owner;
    public final int maxMajor;

    /**
     * Gives an empty id and owner with maxMajor 0. parseLicenseToken rejects an owner this empty
     * as missing.
     */
    public LicenseTokenInfo() {
        this("", "", 0);
    }

    public LicenseTokenInfo(String licId, String owner, int maxMajor) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(licId, "licId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "owner");
        this.licId = licId;
        this.owner = owner;
        this.maxMajor = maxMajor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LicenseTokenInfo)) return false;
        LicenseTokenInfo that = (LicenseTokenInfo) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(licId, that.licId)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(owner, that.owner)) return false;
        if (maxMajor != that.maxMajor) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds licId, owner and maxMajor in that order, multiplying by 31 between steps, which is
        // the same field order that equals checks.
        int result = licId.hashCode() * 31;
        result = Utils.stringHashStep(owner, result, 31);
        return Integer.hashCode(maxMajor) + result;
    }

    @Override
    public final String toString() {
        return Utils.appendIntAndChar(new StringBuilder("LicenseTokenInfo(licId=").append(licId).append(", owner=").append(owner)
                .append(", maxMajor="), maxMajor, ')');
    }
}
