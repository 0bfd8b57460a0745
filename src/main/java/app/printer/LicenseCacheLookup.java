/*
 * Pairs an int status with an optional LicenseCacheEntry as an immutable value, with equality,
 * hashing and text form over both.
 */
package app.printer;

import kotlin.jvm.internal.Intrinsics;

public final class LicenseCacheLookup {
    public final int status;
    public final LicenseCacheEntry entry;

    public LicenseCacheLookup(int i, LicenseCacheEntry licenseCacheEntry) {
        Utils.requireNotNullMessage(i, "status");
        this.status = i;
        this.entry = licenseCacheEntry;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LicenseCacheLookup)) {
            return false;
        }
        LicenseCacheLookup licenseCacheLookup = (LicenseCacheLookup)obj;
        if (this.status != licenseCacheLookup.status) {
            return false;
        }
        return Intrinsics.areEqual(this.entry, licenseCacheLookup.entry);
    }

    @Override
    public final int hashCode() {
        // Status goes through Utils.enumHash and is multiplied by 31. A null entry adds 0, so
        // lookups with equal status and no entry hash alike.
        int iD = Utils.enumHash(this.status) * 31;
        LicenseCacheEntry licenseCacheEntry = this.entry;
        return iD + (licenseCacheEntry == null ? 0 : licenseCacheEntry.hashCode());
    }

    @Override
    public final String toString() {
        // Status is shown by name via Utils.cacheStatusName rather than as its raw int.
        return "LicenseCacheLookup(status=" + Utils.cacheStatusName(this.status) + ", entry=" + this.entry + ")";
    }
}
