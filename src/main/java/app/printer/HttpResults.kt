package app.printer

/**
 * HttpResult's Kotlin constructor form, with named arguments and defaults; the Java class takes
 * them as a mask. No headers give the empty map.
 */
internal fun HttpResult(
    responseData: String = "",
    code: Int = 0,
    date: Long = 0,
    httpHeaders: HashMap<String, MutableList<String>>? = null,
    errorMsg: String? = null
) = HttpResult(responseData, code, date, httpHeaders, errorMsg, if (httpHeaders == null) 8 else 0)
