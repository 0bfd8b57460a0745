/*
 * Immutable pair of a checked flag and a text, compared, hashed and printed by both fields.
 */
package app.printer;

public final class ToggleableInfo {
    public final boolean isChecked;
    public final String text;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleableInfo)) {
            return false;
        }
        ToggleableInfo toggleableInfo = (ToggleableInfo) obj;
        if (this.isChecked != toggleableInfo.isChecked || !kotlin.jvm.internal.Intrinsics.areEqual(this.text, toggleableInfo.text)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Adds 31 to the text hash when checked, so two infos with the same text differ in hash by
        // exactly 31.
        return this.text.hashCode() + ((this.isChecked ? 1 : 0) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ToggleableInfo(isChecked=" + this.isChecked + ", text=" + this.text + ')';
    }

    public ToggleableInfo(boolean isChecked, String text) {
        this.isChecked = isChecked;
        this.text = text;
    }
}
