/*
 * Immutable record of a queued message: a long id, an int message type and the message bytes, with
 * value-style equality, hashing and a readable dump.
 */
package app.printer;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class PendingMessageJob {
    public final long id;
    public final int msgType;
    public final byte[] msgContent;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingMessageJob)) {
            return false;
        }
        PendingMessageJob pendingMessageJob = (PendingMessageJob) obj;
        if (this.id != pendingMessageJob.id) {
            return false;
        }
        if (this.msgType != pendingMessageJob.msgType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.msgContent, pendingMessageJob.msgContent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode(id) times 31 is added to Utils.enumHash(msgType), that sum is multiplied
        // by 31, and the content hash of msgContent is added. For id 1 the first term is 31.
        return Arrays.hashCode(this.msgContent) + ((Utils.enumHash(this.msgType) + (Long.hashCode(this.id) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PendingMessageJob(id=");
        sb.append(this.id);
        sb.append(", msgType=");
        // msgType is printed through Utils.connectionTypeName rather than as a raw number.
        sb.append(Utils.connectionTypeName(this.msgType));
        sb.append(", msgContent=");
        String arrays = Arrays.toString(this.msgContent);
        sb.append(arrays);
        sb.append(')');
        return sb.toString();
    }

    public PendingMessageJob(long id, int msgType, byte[] msgContent) {
        // msgType goes through Utils.requireNotNullMessage, while msgContent gets the standard
        // null check. The array is stored without copying.
        Utils.requireNotNullMessage(msgType, "msgType");
        Intrinsics.checkNotNullParameter(msgContent, "msgContent");
        this.id = id;
        this.msgType = msgType;
        this.msgContent = msgContent;
    }
}
