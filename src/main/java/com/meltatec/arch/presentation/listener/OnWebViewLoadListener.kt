/*
 * A callback contract for web view loading events, with a value type for page timing metrics and a
 * sealed error hierarchy whose message is its numeric code.
 */
package com.meltatec.arch.presentation.listener

import java.util.Objects

interface OnWebViewLoadListener {
    fun onLoadStarted()
    fun onLoadResult(isSuccess: Boolean?)
    fun onUrlChanged(url: String)
    fun onReload()
    fun onTitleChanged(title: String?)
    fun onError(error: Error)
    fun onLoadingChanged(loading: Boolean)
    /**
     * Has an empty default body, so implementers may ignore vitals.
     */
    fun onVitalsReceived(vitals: Vitals) { }

    class Vitals(
        val url: String?,
        val fcp: Double?,
        val ttfb: Double?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Vitals) return false
            // Objects.equals treats two nulls as equal, so two Vitals whose fields are all null
            // compare equal.
            if (!Objects.equals(fcp, other.fcp)) return false
            if (!Objects.equals(ttfb, other.ttfb)) return false
            if (!Objects.equals(url, other.url)) return false
            return true
        }

        override fun hashCode(): Int {
            // Uses the same three fields as equals and counts null as 0, so a Vitals with all
            // three fields null hashes to 0.
            var result = fcp?.hashCode() ?: 0
            result = result * 31 + (ttfb?.hashCode() ?: 0)
            return result * 31 + (url?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "Vitals(fcp=$fcp, ttfb=$ttfb, url=$url)"
        }
    }

    /**
     * The code becomes the exception message; for example, ErrorNetwork() has the message "0".
     */
    sealed class Error(code: Int): Exception(code.toString()) {

        companion object {
            const val DEFAULT_CODE = 0
        }

        class ErrorNetwork(code: Int = DEFAULT_CODE): Error(code)
        class ErrorAuth(code: Int = DEFAULT_CODE): Error(code)
        class ErrorNotSupport(code: Int = DEFAULT_CODE): Error(code)
        class ErrorUnKnown(code: Int = DEFAULT_CODE): Error(code)
    }
}
