/*
 * Immutable pair of a response byte buffer and an int code, with value-style equals, hashCode and
 * toString.
 */
package app.printer;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class IppResult {
    public final int code;
    public final byte[] responseBuffer;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IppResult)) {
            return false;
        }
        IppResult ippResult = (IppResult) obj;
        if (!Intrinsics.areEqual(this.responseBuffer, ippResult.responseBuffer)) {
            return false;
        }
        if (this.code != ippResult.code) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The buffer's content hash is multiplied by 31 and the code is added. An empty buffer
        // hashes to 1 under Arrays.hashCode, so code 5 gives 31 + 5 = 36.
        return Integer.hashCode(this.code) + (Arrays.hashCode(this.responseBuffer) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("IPPResult(responseBuffer=");
        String arrays = Arrays.toString(this.responseBuffer);
        sb.append(arrays);
        sb.append(", code=");
        return Utils.appendIntAndChar(sb, this.code, ')');
    }

    public IppResult(byte[] responseBuffer, int code) {
        // Only the buffer is null-checked, and the array is kept as given rather than copied.
        Intrinsics.checkNotNullParameter(responseBuffer, "responseBuffer");
        this.responseBuffer = responseBuffer;
        this.code = code;
    }
}
