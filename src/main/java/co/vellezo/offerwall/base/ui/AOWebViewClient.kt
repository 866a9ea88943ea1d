/*
 * Forwards WebView navigation and page-load events to optional callbacks given in the constructor,
 * and sorts load errors into ignored, non-fatal and fatal. Both shouldOverrideUrlLoading overloads
 * pass the URL string to urlOverrideCallback. Both onReceivedError overloads go through
 * handleReceivedError, which logs the code and calls onFatalErrorCallback only for a fixed set of
 * codes. SSL errors are logged after the superclass call and are otherwise left to the superclass.
 */
package co.vellezo.offerwall.base.ui

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import co.vellezo.offerwall.common.log.AOLogger

/**
 * Each callback is nullable. A null callback means its event is dropped, or that the platform
 * default is used for URL overrides.
 */
internal class AOWebViewClient(
    private val onPageStartedCallback: ((String) -> Unit)?,
    private val onPageFinishedCallback: ((String) -> Unit)?,
    private val urlOverrideCallback: ((String) -> Boolean)?,
    private val onFatalErrorCallback: (() -> Unit)?,
) : WebViewClient() {

    companion object {
        /**
         * Logs the name of a known WebViewClient ERROR_* constant. Any other int is logged with
         * its raw value, for example code=-99 logs "!UNKNOWN_ERROR code=-99".
         */
        fun logErrorCode(code: Int) =
            when (code) {
                WebViewClient.ERROR_AUTHENTICATION -> AOLogger.w("!ERROR_AUTHENTICATION")
                WebViewClient.ERROR_BAD_URL -> AOLogger.w("!ERROR_BAD_URL")
                WebViewClient.ERROR_CONNECT -> AOLogger.w("!ERROR_CONNECT")
                WebViewClient.ERROR_FAILED_SSL_HANDSHAKE -> AOLogger.w("!ERROR_FAILED_SSL_HANDSHAKE")
                WebViewClient.ERROR_FILE -> AOLogger.w("!ERROR_FILE")
                WebViewClient.ERROR_FILE_NOT_FOUND -> AOLogger.w("!ERROR_FILE_NOT_FOUND")
                WebViewClient.ERROR_HOST_LOOKUP -> AOLogger.w("!ERROR_HOST_LOOKUP")
                WebViewClient.ERROR_IO -> AOLogger.w("!ERROR_IO")
                WebViewClient.ERROR_PROXY_AUTHENTICATION -> AOLogger.w("!ERROR_PROXY_AUTHENTICATION")
                WebViewClient.ERROR_REDIRECT_LOOP -> AOLogger.w("!ERROR_REDIRECT_LOOP")
                WebViewClient.ERROR_TIMEOUT -> AOLogger.w("!ERROR_TIMEOUT")
                WebViewClient.ERROR_TOO_MANY_REQUESTS -> AOLogger.w("!ERROR_TOO_MANY_REQUESTS")
                WebViewClient.ERROR_UNKNOWN -> AOLogger.w("!ERROR_UNKNOWN")
                WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME -> AOLogger.w("!ERROR_UNSUPPORTED_AUTH_SCHEME")
                WebViewClient.ERROR_UNSUPPORTED_SCHEME -> AOLogger.w("!ERROR_UNSUPPORTED_SCHEME")
                else -> AOLogger.w("!UNKNOWN_ERROR code=$code")
            }
    }

    /**
     * The elvis operator falls back to super only when the callback is null. A callback that
     * returns false still decides the result.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest,
    ): Boolean = urlOverrideCallback?.invoke(request.url.toString()) ?: super.shouldOverrideUrlLoading(view, request)

    /**
     * This is the older String-based overload. It follows the same rule as the request-based one,
     * so both API paths route through the same callback.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView,
        url: String,
    ): Boolean = urlOverrideCallback?.invoke(url) ?: super.shouldOverrideUrlLoading(view, url)

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        super.onReceivedError(view, request, error)
        // Errors from subresources such as images or scripts stop here, so only main-frame
        // failures can reach the fatal callback.
        if (!request.isForMainFrame) return

        // A null URL becomes "". That can never match an ignored domain, so the error is
        // classified by its code alone.
        val url = request.url?.toString().orEmpty()
        handleReceivedError(error.errorCode, url)
    }

    override fun onReceivedError(
        view: WebView,
        errorCode: Int,
        description: String,
        failingUrl: String?
    ) {
        // This overload has no main-frame flag, so every error it reports is classified. A null
        // failingUrl becomes "".
        super.onReceivedError(view, errorCode, description, failingUrl)
        handleReceivedError(errorCode, failingUrl.orEmpty())
    }

    override fun onReceivedSslError(
        view: WebView,
        handler: SslErrorHandler,
        error: SslError
    ) {
        super.onReceivedSslError(view, handler, error)
        AOLogger.w("!SSL Error - $error")
    }

    // Errors from analytics domains are ignored; only fatal codes trigger the fatal error callback.
    private fun handleReceivedError(errorCode: Int, url: String) {
        // The check is a substring test anywhere in the URL. A page whose query string contains
        // "newrelic.com" is ignored too.
        when {
            "newrelic.com" in url || "google-analytics.com" in url ->
                AOLogger.w("isIgnoredDomainUrl : url=$url")
            else -> {
                logErrorCode(errorCode)
                when (errorCode) {
                    // ERROR_TIMEOUT, ERROR_CONNECT and ERROR_HOST_LOOKUP are not in this set. For
                    // example, a host lookup failure is logged twice and fires no callback.
                    ERROR_BAD_URL,
                    ERROR_FAILED_SSL_HANDSHAKE,
                    ERROR_UNSUPPORTED_SCHEME,
                    ERROR_REDIRECT_LOOP,
                    ERROR_IO,
                    ERROR_PROXY_AUTHENTICATION,
                    ERROR_AUTHENTICATION -> {
                        AOLogger.w("Main frame fatal error: code=$errorCode, url=$url")
                        // Nothing here deduplicates the call, so the callback runs once per fatal
                        // error reported.
                        onFatalErrorCallback?.invoke()
                    }
                    else -> {
                        AOLogger.w("Main frame non-fatal(or unknown) error: code=$errorCode, url=$url")
                    }
                }
            }
        }
    }

    override fun onPageStarted(
        view: WebView,
        url: String,
        favicon: Bitmap?
    ) {
        // The superclass runs first, then the callback receives the URL that started loading.
        super.onPageStarted(view, url, favicon)
        onPageStartedCallback?.invoke(url)
    }

    override fun onPageFinished(
        view: WebView,
        url: String
    ) {
        // The superclass runs first, then the callback receives the finished URL.
        super.onPageFinished(view, url)
        onPageFinishedCallback?.invoke(url)
    }
}
