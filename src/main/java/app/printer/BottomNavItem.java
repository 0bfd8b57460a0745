/*
 * Immutable description of one bottom navigation entry: a name, a route, a selected and an
 * unselected vector icon, and a badge count. Equality, hashing and text form cover all five
 * fields.
 */
package app.printer;

import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.internal.Intrinsics;

public final class BottomNavItem {
    public final String name;
    public final String route;
    public final ImageVector icon;
    public final ImageVector unselectedIcon;
    public final int badgeCount;

    /**
     * Only the two icons are null-checked, so name and route may be null here, and badgeCount is
     * always set to 0.
     */
    public BottomNavItem(String name, String route, ImageVector icon, ImageVector unselectedIcon) {
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(unselectedIcon, "unselectedIcon");
        this.name = name;
        this.route = route;
        this.icon = icon;
        this.unselectedIcon = unselectedIcon;
        this.badgeCount = 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BottomNavItem)) {
            return false;
        }
        BottomNavItem bottomNavItem = (BottomNavItem)obj;
        if (!Intrinsics.areEqual(this.name, bottomNavItem.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.route, bottomNavItem.route)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, bottomNavItem.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unselectedIcon, bottomNavItem.unselectedIcon)) {
            return false;
        }
        return this.badgeCount == bottomNavItem.badgeCount;
    }

    @Override
    public final int hashCode() {
        // Folds name, route, icon, unselectedIcon and badgeCount in that order with multiplier 31.
        // name.hashCode() is called directly, so this needs a non-null name.
        return Integer.hashCode(this.badgeCount) + (this.unselectedIcon.hashCode() + (this.icon.hashCode() + Utils.stringHashStep(this.route, this.name.hashCode() * 31, 31)) * 31) * 31;
    }

    @Override
    public final String toString() {
        // Builds the text up to "badgeCount=" and hands the count and the closing ')' to
        // Utils.appendIntAndChar.
        return Utils.appendIntAndChar(new StringBuilder("BottomNavItem(name=").append(this.name).append(", route=").append(this.route)
                .append(", icon=").append(this.icon).append(", unselectedIcon=").append(this.unselectedIcon)
                .append(", badgeCount="), this.badgeCount, ')');
    }
}
