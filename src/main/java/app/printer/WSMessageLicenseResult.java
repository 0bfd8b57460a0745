/*
 * Holds a license validation reply: a non-null id, a message type that is always "message", and a
 * LicenseValidationInfo. equals compares id, messageType and data with areEqual. hashCode combines
 * the same three fields, id multiplied by 31, messageType through Utils.stringHashStep, then data
 * added, so equal objects give equal hashes.
 */
package app.printer;

public final class WSMessageLicenseResult {
    public final String id;
    public final String messageType;
    public final LicenseValidationInfo data;

    public WSMessageLicenseResult(String id, LicenseValidationInfo data) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        // Fixed, so two instances can differ only in id and data.
        this.messageType = "message";
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WSMessageLicenseResult)) {
            return false;
        }
        WSMessageLicenseResult it = (WSMessageLicenseResult) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, it.id)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.messageType, it.messageType)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.data, it.data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = this.id.hashCode() * 31;
        int combined = Utils.stringHashStep(this.messageType, hash, 31);
        return this.data.hashCode() + combined;
    }

    @Override
    public String toString() {
        // The label is "type=" although the field is messageType.
        return "WSMessageLicenseResult(id=" + this.id + ", type=" + this.messageType + ", data=" + this.data + ")";
    }
}
