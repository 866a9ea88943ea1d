/*
 * Maps lifecycle events onto the web view: start resumes it, stop pauses it, and resume reports
 * its current URL. As a (Lifecycle.Event) -> Unit it can be passed wherever such a function is
 * expected.
 */
package app.webview

import androidx.lifecycle.Lifecycle
import com.garlatec.android.ui.widget.webView.AblyWebView

/**
 * Handles lifecycle events for the WebView.
 */
class WebViewLifecycleHandler(
    private val webView: AblyWebView,
    private val onUrlChanged: (String) -> Unit
) : (Lifecycle.Event) -> Unit {

    override fun invoke(event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // Resume the WebView
                webView.onResume()
            }

            Lifecycle.Event.ON_STOP -> {
                // Pause the WebView
                webView.onPause()
            }

            Lifecycle.Event.ON_RESUME -> {
                // A null or empty URL is skipped, so onUrlChanged only ever receives a non-empty
                // string.
                if (!webView.url.isNullOrEmpty()) {
                    onUrlChanged(webView.url!!)
                }
            }

            else -> {
            }
        }
    }
}
