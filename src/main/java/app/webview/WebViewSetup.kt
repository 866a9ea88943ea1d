package app.webview

import android.content.Context
import app.ui3.WebViewInitializer
import com.garlatec.android.ui.widget.webView.AblyWebView

/**
 * Prepares a hosted web view as the web fragment does: it fills its parent and takes focus, and
 * passes nested scroll on to its parent only when [nestedScrollingEnabled] is set.
 */
internal fun setUpWebView(context: Context, webView: AblyWebView, nestedScrollingEnabled: Boolean) {
    webView.isNestedScrollingEnabled = nestedScrollingEnabled
    WebViewInitializer(webView).invoke(context)
}
