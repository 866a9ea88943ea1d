package co.vellezo.offerwall.common.ext

import okhttp3.Request

/**
 * Adds the header only when value is non-blank and a valid header value (printable ASCII or tab);
 * otherwise the request goes without it instead of failing.
 */
fun Request.Builder.aoAddCheckValueHeader(name: String, value: String): Request.Builder {
    val valid = value.isNotBlank() && value.all { it == '\t' || it in '\u0020'..'\u007e' }
    return if (valid) addHeader(name, value) else this
}
