/*
 * Keeps a WebView retrying the last real page after load failures. A main-frame error before a
 * load finishes replaces the page with blankUrl. When blankUrl or an empty URL finishes, a
 * coroutine waits two seconds and reloads the remembered URL. This repeats until a non-blank page
 * finishes, with at most one pending retry. Known error codes are logged.
 */
package cloud.ixmerio.sdk.common.webview

import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class IxmeRioWebViewClient : WebViewClient() {
    /**
     * Starts true so an error before any page has started skips the blank-page swap.
     */
    private var loadingFinished = true
    private var previousUrl : String? = null
    private var loadUrlJob: Job? = null

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        loadingFinished = false
        if(!url.isNullOrEmpty() && url != blankUrl) {
            previousUrl = url
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        val lifecycle = (view?.context as? LifecycleOwner)?.lifecycle
        // Once the host is destroyed, no state changes and no retry is scheduled.
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED) return
        if(!url.isNullOrEmpty() && url != blankUrl) loadingFinished = true
        else {
            // Blank page shown: retry the last real URL after a short delay
            loadingFinished = false
            // Cancelling the previous job keeps one pending retry: two blank finishes within 2000
            // ms yield a single reload.
            loadUrlJob?.cancel()
            // Running in lifecycleScope cancels a pending retry when the host is destroyed; a
            // context that is not a LifecycleOwner gets no retry at all.
            loadUrlJob = (view?.context as? LifecycleOwner)?.lifecycleScope?.launch {
                delay(2000)
                if (view?.parent != null) view.loadUrl(previousUrl ?: blankUrl)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        handlingError(view, errorCode)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // Only main-frame failures reach handlingError; subresource errors are dropped without
        // calling super.
        if (request?.isForMainFrame == true) handlingError(view, error?.errorCode)
    }

    private fun handlingError(view: WebView?, errorCode : Int?) {
        // Unlisted codes, null included, give no log line but still go through the blank-page swap
        // below.
        val errorString = when (errorCode) {
            WebViewClient.ERROR_AUTHENTICATION -> "User authentication failed on server"
            WebViewClient.ERROR_BAD_URL -> "Check entered URL.."
            WebViewClient.ERROR_CONNECT -> "Failed to connect to the server"
            WebViewClient.ERROR_FAILED_SSL_HANDSHAKE -> "Failed to perform SSL handshake"
            WebViewClient.ERROR_HOST_LOOKUP -> "Server or proxy hostname lookup failed"
            WebViewClient.ERROR_PROXY_AUTHENTICATION -> "User authentication failed on proxy"
            WebViewClient.ERROR_REDIRECT_LOOP -> "Too many redirects"
            WebViewClient.ERROR_TIMEOUT -> "The server is taking too much time to communicate. Try again later."
            WebViewClient.ERROR_TOO_MANY_REQUESTS -> "Too many requests during this load"
            WebViewClient.ERROR_UNKNOWN -> "Generic error"
            else -> null
        }

        // Load failed before finishing: remember the page and switch to the blank page
        if(!loadingFinished) {
            val url = view?.url
            if(!url.isNullOrEmpty() && url != blankUrl) {
                previousUrl = url
            }
            // Loading blankUrl ends in onPageFinished with blankUrl, which schedules the delayed
            // reload of previousUrl.
            if (view?.parent != null)  view.loadUrl(blankUrl)
        }
        errorString?.let { Log.e("IxmeRioPlayerWebView", "WebView error message : $it") }
    }
}
