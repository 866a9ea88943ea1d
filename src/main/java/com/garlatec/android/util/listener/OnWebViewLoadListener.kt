/*
 * Defines a callback contract for reporting WebView page loads, loading state and failures, plus a
 * sealed error hierarchy that groups WebViewClient error codes into network, authentication,
 * unsupported and unknown cases, with fromErrorCode as the single mapping from raw code to error
 * type.
 */
package com.garlatec.android.util.listener

import android.webkit.WebViewClient

interface OnWebViewLoadListener {
    fun onPageLoaded(url: String)
    fun onLoadStarted()
    fun onLoadFailed(error: Error)
    fun onLoadingChanged(isLoading: Boolean)

    /**
     * The integer code is kept only as the exception message text, so code 5 yields message "5";
     * no separate code property exists.
     */
    sealed class Error(code: Int) : Exception(code.toString()) {
        class ErrorUnKnown(code: Int) : Error(code)
        class ErrorNetwork(code: Int) : Error(code)
        class ErrorAuth(code: Int) : Error(code)
        class ErrorNotSupport(code: Int) : Error(code)

        companion object {
            fun fromErrorCode(code: Int?): Error {
                // Lists are checked in order; a null code matches none, so each !! cannot throw,
                // and null falls through to ErrorUnKnown(-9999); an unlisted code such as
                // ERROR_FILE keeps its own value.
                return when (code) {
                    in listOf(
                            WebViewClient.ERROR_CONNECT,
                            WebViewClient.ERROR_HOST_LOOKUP,
                            WebViewClient.ERROR_REDIRECT_LOOP,
                            WebViewClient.ERROR_TIMEOUT
                    ) -> ErrorNetwork(code!!)

                    in listOf(
                            WebViewClient.ERROR_FAILED_SSL_HANDSHAKE,
                            WebViewClient.ERROR_AUTHENTICATION,
                            WebViewClient.ERROR_PROXY_AUTHENTICATION
                    ) -> ErrorAuth(code!!)

                    in listOf(
                            WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME,
                            WebViewClient.ERROR_UNSUPPORTED_SCHEME,
                            WebViewClient.ERROR_BAD_URL,
                            WebViewClient.ERROR_TOO_MANY_REQUESTS
                    ) -> ErrorNotSupport(code!!)

                    else -> ErrorUnKnown(code ?: -9999)
                }
            }
        }
    }
}
