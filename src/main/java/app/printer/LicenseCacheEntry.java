package app.printer;

import androidx.navigation.compose.l_2;
import helpers.DataClassHelpers;
import org.bouncycastle.crypto.engines.a_2;

/**
 * Value type whose equality covers all eight fields, so entries differing only in token or clockOk
 * are unequal.
 */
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
     * origin must not be null, because hashCode calls origin.hashCode(); the long fields are
     * stored as given, with no unit conversion.
     */
    public LicenseCacheEntry(String loginServerOrigin, int i, String str, String str2, long j, long j2, long j3, boolean z) {
        l_2.O(loginServerOrigin, "origin");
        l_2.O(str, "licId");
        l_2.O(str2, "token");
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
        if (!l_2.F(this.origin, licenseCacheEntry.origin)) {
            return false;
        }
        if (this.version != licenseCacheEntry.version) {
            return false;
        }
        if (!l_2.F(this.licId, licenseCacheEntry.licId)) {
            return false;
        }
        if (!l_2.F(this.token, licenseCacheEntry.token)) {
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
        // Folds fields in the order equals checks them, multiplying by 31 between steps; clockOk
        // adds 1 or 0 last.
        return (this.clockOk ? 1 : 0) + DataClassHelpers.hashLong(this.graceSecs, DataClassHelpers.hashLong(this.expiresAt, DataClassHelpers.hashLong(this.validatedAt, a_2.e(this.token, a_2.e(this.licId, DataClassHelpers.hashInt(this.version, this.origin.hashCode() * 31, 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Every field appears in the text, token included.
        return DataClassHelpers.appendBooleanAndChar(new StringBuilder("LicenseCacheEntry(origin=").append(this.origin).append(", version=").append(this.version)
.append(", licId=").append(this.licId).append(", token=").append(this.token).append(", validatedAt=").append(this.validatedAt)
.append(", expiresAt=").append(this.expiresAt).append(", graceSecs=").append(this.graceSecs).append(", clockOk="), this.clockOk, ')');
    }
}
