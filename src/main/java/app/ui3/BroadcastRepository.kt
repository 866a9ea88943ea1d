package app.ui3

import android.webkit.ValueCallback
import android.webkit.WebView

/**
 * Takes the answer of the page's tab re-click hook (WebViewFragment.scrollToTop): unless the page
 * answers true (it scrolled itself), the web view is scrolled to its top.
 */
class BroadcastRepository(private val webView: WebView) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        if (value != "true") webView.scrollTo(0, 0)
    }
}
