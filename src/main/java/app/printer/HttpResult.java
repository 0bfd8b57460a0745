package app.printer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Result of an HTTP call: body text, status code, a long date, a header map and an optional error
 * message.
 */
public final class HttpResult {

    public final String responseData;
    public final int code;
    public final long date;
    public final Map headers;
    public final String error;

    // Each set bit of defaults replaces the matching argument with its default value.
    public HttpResult(String responseData, int code, long date, HashMap headers, String error, int defaults) {
        Map headerMap = headers;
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
            // When bit 8 is set, the headers argument is ignored and g3.w_2.a is used.
            headerMap = g3.w_2.a;
        }
        // Null checks run only after defaults are applied, so a null argument passes when its
        // default bit is set.
        androidx.navigation.compose.l_2.O(responseData, "responseData");
        androidx.navigation.compose.l_2.O(headerMap, "headers");
        // Bit 0x10 forces error to null; for example, defaults 0x18 keeps the first three
        // arguments and replaces both headers and error.
        String errorValue = (defaults & 0x10) != 0 ? null : error;
        this.responseData = responseData;
        this.code = code;
        this.date = date;
        this.headers = headerMap;
        this.error = errorValue;
    }

    /**
     * The name is lowercased with Locale.ROOT before lookup, so only headers stored under
     * lowercase keys can be found.
     */
    public final String getHeader(String headerName) {
        String lowerName = headerName.toLowerCase(Locale.ROOT);
        androidx.navigation.compose.l_2.N(lowerName, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        return (String) headers.get(lowerName);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HttpResult)) return false;
        HttpResult that = (HttpResult) other;
        if (!androidx.navigation.compose.l_2.F(responseData, that.responseData)) return false;
        if (code != that.code) return false;
        if (date != that.date) return false;
        if (!androidx.navigation.compose.l_2.F(headers, that.headers)) return false;
        if (!androidx.navigation.compose.l_2.F(error, that.error)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = responseData.hashCode() * 31;
        result = i.y1_2.c(code, result, 31);
        result = i.y1_2.e(date, result, 31);
        result = (headers.hashCode() + result) * 31;
        return result + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        return w.n_2.f(new StringBuilder("HTTPResult(responseData=").append(responseData).append(", code=").append(code)
                .append(", date=").append(date).append(", headers=").append(headers).append(", error="), error, ')');
    }
}
