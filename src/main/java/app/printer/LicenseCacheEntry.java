/*
 * Immutable record of one cached license check: an origin, an int version, licId and token
 * strings, three long values named validatedAt, expiresAt and graceSecs, and a clockOk flag.
 * Equality, hashing and text form cover all eight fields in declaration order.
 */
package app.printer;

import kotlin.jvm.internal.Intrinsics;

public final class LicenseCacheEntry {
    public final String origin;
    public final int version;
    public final String licId;
    public final String token;
    public final long validatedAt;
    public final long expiresAt;
    public final long graceSecs;
    public final boolean clockOk;

    /**
     * Arguments map in order to origin, version, licId, token, validatedAt, expiresAt, graceSecs
     * and clockOk. Only the three strings are null-checked, each reported under its field name.
     */
    public LicenseCacheEntry(String loginServerOrigin, int i, String str, String str2, long j, long j2, long j3, boolean z) {
        Intrinsics.checkNotNullParameter(loginServerOrigin, "origin");
        Intrinsics.checkNotNullParameter(str, "licId");
        Intrinsics.checkNotNullParameter(str2, "token");
        this.origin = loginServerOrigin;
        this.version = i;
        this.licId = str;
        this.token = str2;
        this.validatedAt = j;
        this.expiresAt = j2;
        this.graceSecs = j3;
        this.clockOk = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LicenseCacheEntry)) {
            return false;
        }
        LicenseCacheEntry licenseCacheEntry = (LicenseCacheEntry)obj;
        // Fields are compared in declaration order and the first mismatch returns false. Strings
        // use the null-safe Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.origin, licenseCacheEntry.origin)) {
            return false;
        }
        if (this.version != licenseCacheEntry.version) {
            return false;
        }
        if (!Intrinsics.areEqual(this.licId, licenseCacheEntry.licId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, licenseCacheEntry.token)) {
            return false;
        }
        if (this.validatedAt != licenseCacheEntry.validatedAt) {
            return false;
        }
        if (this.expiresAt != licenseCacheEntry.expiresAt) {
            return false;
        }
        if (this.graceSecs != licenseCacheEntry.graceSecs) {
            return false;
        }
        return this.clockOk == licenseCacheEntry.clockOk;
    }

    @Override
    public final int hashCode() {
        // Starts from origin's hash times 31 and folds in version, licId, token, validatedAt,
        // expiresAt and graceSecs through the Utils hash steps with factor 31. clockOk adds 1 when
        // true and 0 when false.
        return (this.clockOk ? 1 : 0) + Utils.longHashStep(this.graceSecs, Utils.longHashStep(this.expiresAt, Utils.longHashStep(this.validatedAt, Utils.stringHashStep(this.token, Utils.stringHashStep(this.licId, Utils.intHashStep(this.version, this.origin.hashCode() * 31, 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Lists every field as name=value in declaration order, with clockOk and the closing ')'
        // appended through Utils.appendBooleanAndChar.
        return Utils.appendBooleanAndChar(new StringBuilder("LicenseCacheEntry(origin=").append(this.origin).append(", version=").append(this.version)
.append(", licId=").append(this.licId).append(", token=").append(this.token).append(", validatedAt=").append(this.validatedAt)
.append(", expiresAt=").append(this.expiresAt).append(", graceSecs=").append(this.graceSecs).append(", clockOk="), this.clockOk, ')');
    }
}
