/*
 * Logs WebView load, HTTP, SSL and renderer failures through the ConsoleLogger, and decides where
 * each navigation goes. shouldOverrideUrlLoading sorts a link by its scheme. Web links are checked
 * against the hosting view's allow or block list and may go to openExternalUrl or to an external
 * video player. intent: links are started as browsable intents, with a fallback URL or store page
 * if that fails. Other schemes are resolved as intents and started from the view's activity.
 * Returning true keeps the WebView from loading the link, while calling super lets it load.
 */
package app.fenvofen

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.network.OkHttpProvider
import app.media.ActivityFinder
import app.webview.log.ConsoleLogger
import com.meltatec.feature.webview.view.WebViewRenderProcessGoneException
import com.garlatec.android.R
import com.garlatec.android.ui.widget.webView.AblyWebView
import java.net.URISyntaxException

abstract class LoggingWebViewClient(
    val logger: ConsoleLogger,
    val okHttpProvider: OkHttpProvider,
) : WebViewClient() {

    private val lazyClient by lazy { okHttpProvider.get() }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        e: WebResourceError?,
    ) {
        super.onReceivedError(view, request, e)
        // Logs the failing URL with the error text; a missing part prints as "null".
        logger.logMessage("${request?.url} : ${e?.description}")
    }

    final override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        response: WebResourceResponse?,
    ) {
        // Logs only the status code, or "null" when there is no response; the method is final, so
        // every subclass shares this behaviour.
        logger.logMessage(response?.statusCode.toString())
    }

    final override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        e: SslError?,
    ) {
        // The default handling cancels the load; this method only adds a log line with the URL and
        // the primary error code.
        super.onReceivedSslError(view, handler, e)
        logger.logMessage("url: ${e?.url}  code : ${e?.primaryError}")
    }

    final override fun onRenderProcessGone(
        view: WebView?,
        detail: RenderProcessGoneDetail?,
    ): Boolean {
        // Only a crash is reported; a renderer that the system killed to reclaim memory is torn
        // down below without a log entry.
        if (detail?.didCrash() == true) {
            val exception = WebViewRenderProcessGoneException(
                "didCrash=true priority=${detail.rendererPriorityAtExit()} url=${view?.url}",
            )
            logger.logThrowable(exception)
        }

        // A WebView whose renderer is gone cannot be reused, so it is torn down. A BaseWebView
        // first tells its relay listener; any other WebView is detached from its parent and
        // destroyed. A null view matches neither branch.
        when (view) {
            is BaseWebView -> {
                view.onRenderProcessGoneRelay?.invoke()
                view.destroyWebView()
            }

            is WebView -> {
                (view.parent as? ViewGroup)?.removeView(view)
                view.destroy()
            }
        }
        // Returning true tells the system the app dealt with the loss, so the app process is not
        // killed along with the renderer.
        return true
    }

    final override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?,
    ): WebResourceResponse? {
        if (view != null && request != null) {
            request.url
        }
        // Returning null lets the WebView load every resource itself.
        return null
    }

    final override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        // Each branch ends with true when the link is handled or swallowed here, or with super,
        // which lets the WebView load the link itself.
        return when {
            // Without a view, or while the view has no current URL, an error is logged and the
            // link is left to default handling.
            view == null -> {
                logger.logThrowable(Throwable("Default URL is empty"))
                super.shouldOverrideUrlLoading(view, request)
            }

            view.url.isNullOrBlank() -> {
                logger.logThrowable(Throwable("Default URL is empty"))
                super.shouldOverrideUrlLoading(view, request)
            }

            else -> {
                val url = request?.url
                if (url == null) {
                    logger.logThrowable(Throwable("request URL is empty"))
                    // A request without a URL is swallowed, so nothing loads.
                    return true
                }

                logger.logMessage(url.toString())

                val scheme = url.scheme
                when {
                    scheme == "http" || scheme == "https" -> {
                        val host = url.host
                        // This cast assumes the client is an AblyWebView.WebViewClientImpl; its
                        // view holds the list settings and the ignore flag read below.
                        val ablyWebView = (this@LoggingWebViewClient as AblyWebView.WebViewClientImpl).view
                        if (host != null) {
                            // Block list entries match any part of the host. Allow list entries
                            // match the host or a subdomain of it: entry a.b lets a.b and x.a.b
                            // load here but sends xa.b out.
                            when {
                                // Links to this store host always open outside the app.
                                host.endsWith("market.android.com") -> {
                                    openExternalUrl(view.context, url.toString())
                                    return true
                                }
                                // Hosts on the block list, or missing from the allow list, open outside the app
                                ablyWebView.useAllowList.not() && ablyWebView.blackList.any(host::contains) ||
                                    ablyWebView.useAllowList &&
                                    ablyWebView.whiteList.any { host == it || host.endsWith(".$it") }.not() -> {
                                    logger.logMessage("open external browser : $url")
                                    openExternalUrl(view.context, url.toString())
                                    return true
                                }
                            }
                        }

                        // Videos are handed to an external player
                        if (url.path?.contains("mp4") == true) {
                            val intent = Intent(Intent.ACTION_VIEW).apply {
                                setDataAndType(url, "video/*")
                            }
                            view.context.startActivity(intent)
                            return true
                        }

                        // When the view ignores external requests, web links that passed the
                        // checks above are swallowed; otherwise the WebView loads them.
                        return when (ablyWebView.ignoreExternalUrlRequests) {
                            true -> {
                                true
                            }
                            false -> {
                                super.shouldOverrideUrlLoading(view, request)
                            }
                        }
                    }
                    scheme == "intent" -> {
                        val intent =
                            try {
                                // parseUri turns the intent: link into an Intent with the action,
                                // package and extras it encodes.
                                Intent.parseUri(
                                    url.toString(),
                                    Intent.URI_INTENT_SCHEME,
                                )?.apply {
                                    // A literal "null" action would keep the intent from resolving
                                    if (action == "null") {
                                        action = null
                                    }
                                    // The browsable category and the cleared component and
                                    // selector limit the link to activities that accept browsable
                                    // links, rather than one named component.
                                    addCategory(Intent.CATEGORY_BROWSABLE)
                                    component = null
                                    selector = null
                                }
                            } catch (e: URISyntaxException) {
                                logger.logThrowable(e)
                                null
                            }

                        // A link that failed to parse is left to default handling.
                        if (intent == null) {
                            return super.shouldOverrideUrlLoading(view, request)
                        }

                        try {
                            view.context.startActivity(intent)
                            return true
                        } catch (e: ActivityNotFoundException) {
                            logger.logMessage(e.message)
                            // Recovery goes in order. An http or https browser_fallback_url loads
                            // in this view; failing that, the target package's store page opens;
                            // failing that, the error is logged and default handling applies.
                            val fallbackUrl = intent.getStringExtra("browser_fallback_url")

                            // The scheme is lowercased so HTTPS also passes; fallback URLs with
                            // any other scheme are ignored.
                            fallbackUrl?.takeIf { Uri.parse(it).scheme?.lowercase() in listOf("http", "https") }?.run {
                                view.loadUrl(this)
                                return true
                            }

                            // Target app missing: send the user to its store page
                            val packageName = intent.`package`
                            packageName?.run {
                                val marketLink = "market://details?id=$packageName"
                                view.context?.let { openExternalUrl(it, marketLink) }
                                return true
                            }
                            logger.logThrowable(IllegalStateException(intent.toString()))
                            return super.shouldOverrideUrlLoading(view, request)
                        }
                    }

                    else -> {
                        // Any other scheme is also parsed with URI_INTENT_SCHEME; a URI that fails
                        // to parse is left to default handling.
                        val intent = try {
                            Intent.parseUri(url.toString(), Intent.URI_INTENT_SCHEME)
                        } catch (e: URISyntaxException) {
                            logger.logThrowable(e)
                            return super.shouldOverrideUrlLoading(view, request)
                        }

                        // When no activity resolves and the intent names a package, a store search
                        // for that package opens instead. Without a package, the code goes on to
                        // try starting the intent anyway.
                        if (view.context.packageManager.resolveActivity(intent, 0) == null) {
                            val packageName = intent.`package`
                            if (packageName != null) {
                                val uri = Uri.parse("market://search?q=pname:$packageName")
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                view.context.startActivity(intent)
                                return true
                            }
                        }

                        intent.apply {
                            addCategory(Intent.CATEGORY_BROWSABLE)
                            component = null
                            selector = null

                            // The app's own scheme stays inside this app
                            if (url.scheme == (this@LoggingWebViewClient as AblyWebView.WebViewClientImpl).context.getString(R.string.scheme)) {
                                // setPackage limits resolution to this app's own activities.
                                setPackage(view.context.packageName)
                            } else {
                                // This assignment replaces any flags parsed from the URI with
                                // FLAG_ACTIVITY_NEW_TASK alone.
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                        }

                        var result: Boolean
                        try {
                            // startActivityIfNeeded returns false when no new activity had to
                            // start; finding no activity also yields false here.
                            result = ActivityFinder.findActivity(view)
                                ?.startActivityIfNeeded(intent, -1) ?: false
                        } catch (e: ActivityNotFoundException) {
                            // A missing target is logged together with the page the link came
                            // from, and the link still counts as handled.
                            val lastUrl = view.url
                            val error = IllegalArgumentException(
                                "Activity not found for $url from $lastUrl",
                                e,
                            )
                            logger.logThrowable(error)
                            return true
                        }

                        // When nothing was started, the subclass may open the URL externally; any
                        // failure there is only logged.
                        if (!result) {
                            try {
                                openExternalUrl(view.context, url.toString())
                            } catch (e: Exception) {
                                logger.logThrowable(e)
                            }
                        }

                        // Every link that reaches this point is reported as handled.
                        true
                    }
                }
            }
        }
    }

    /**
     * Subclasses implement this to open url outside this WebView. It is called for store hosts,
     * list mismatches, intent failures and unstarted links.
     */
    abstract fun openExternalUrl(context: Context, url: String)
}
