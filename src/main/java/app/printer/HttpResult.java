/*
 * Holds one HTTP response as an immutable value: body text, status code, a long date, a header map
 * and an optional error string. The constructor fills defaults chosen by a bitmask. getHeader
 * reads headers by lower-cased name and joins list values. equals, hashCode and toString cover all
 * five fields.
 */
package app.printer;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class HttpResult {

    public final String responseData;
    public final int code;
    public final long date;
    /**
     * getHeader looks keys up only in lower case, so entries stored under mixed-case keys are not
     * found through it.
     */
    public final Map headers;
    public final String error;

    // Each set bit of defaults replaces the matching argument with its default value.
    public HttpResult(String responseData, int code, long date, HashMap headers, String error, int defaults) {
        Map headerMap = headers;
        // For example, defaults = 0x12 (2 + 16) forces code to 0 and error to null and keeps the
        // other arguments.
        if ((defaults & 1) != 0) {
            responseData = "";
        }
        if ((defaults & 2) != 0) {
            code = 0;
        }
        if ((defaults & 4) != 0) {
            date = 0L;
        }
        if ((defaults & 8) != 0) {
            // When bit 8 is set, the headers argument is ignored and an empty map is used.
            headerMap = MapsKt.emptyMap();
        }
        // The null checks run after the defaults are applied, so a null responseData or headers
        // passes when bit 1 or bit 8 replaces it.
        Intrinsics.checkNotNullParameter(responseData, "responseData");
        Intrinsics.checkNotNullParameter(headerMap, "headers");
        // Bit 0x10 forces error to null; otherwise the given error is kept, and that may itself be
        // null.
        String errorValue = (defaults & 0x10) != 0 ? null : error;
        this.responseData = responseData;
        this.code = code;
        this.date = date;
        this.headers = headerMap;
        this.error = errorValue;
    }

    public final String getHeader(String headerName) {
        String lowerName = headerName.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        // A List value is joined with commas, so ["a", "b"] gives "a,b". A missing header returns
        // null. Any other value is cast to String.
        return headers.get(lowerName) instanceof List ? String.join(",", (List<String>) headers.get(lowerName)) : (String) headers.get(lowerName);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HttpResult)) return false;
        HttpResult that = (HttpResult) other;
        if (!Intrinsics.areEqual(responseData, that.responseData)) return false;
        if (code != that.code) return false;
        if (date != that.date) return false;
        if (!Intrinsics.areEqual(headers, that.headers)) return false;
        if (!Intrinsics.areEqual(error, that.error)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in the same order that equals compares them, multiplying by 31 at
        // each step; a null error adds 0.
        int result = responseData.hashCode() * 31;
        result = Utils.intHashStep(code, result, 31);
        result = Utils.longHashStep(date, result, 31);
        result = (headers.hashCode() + result) * 31;
        return result + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        return Utils.appendStringAndChar(new StringBuilder("HTTPResult(responseData=").append(responseData).append(", code=").append(code)
                .append(", date=").append(date).append(", headers=").append(headers).append(", error="), error, ')');
    }
}
