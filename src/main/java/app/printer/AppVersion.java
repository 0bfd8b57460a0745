/*
 * Holds an app's version name and numeric version code as an immutable value, with equality,
 * hashing and text form over both fields. The static factory reads them for the running app's own
 * package and returns null if the package manager lookup fails.
 */
package app.printer;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import kotlin.jvm.internal.Intrinsics;

public final class AppVersion {
    public final String versionName;
    public final long versionNumber;

    /** The installed app's version, or null when the package manager does not know it. */
    public static AppVersion of(Context context) {
        try {
            // Flags 0 asks for no optional package details, since only versionName and the long
            // version code are read.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return new AppVersion(info.versionName, info.getLongVersionCode());
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public AppVersion(String versionName, long versionNumber) {
        this.versionName = versionName;
        this.versionNumber = versionNumber;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppVersion)) {
            return false;
        }
        AppVersion appVersion = (AppVersion)obj;
        if (!Intrinsics.areEqual(this.versionName, appVersion.versionName)) {
            return false;
        }
        return this.versionNumber == appVersion.versionNumber;
    }

    @Override
    public final int hashCode() {
        // This calls versionName.hashCode() directly, so it needs a non-null versionName. For name
        // "a" (hash 97) and number 5 it gives 97*31 + 5 = 3012.
        return Long.hashCode(this.versionNumber) + (this.versionName.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AppVersion(versionName=" + this.versionName + ", versionNumber=" + this.versionNumber + ")";
    }
}
