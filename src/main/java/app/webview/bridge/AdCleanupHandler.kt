/*
 * Drops an ad unit id from the loading set and the stored-ad map. A load result that arrives later
 * is then ignored by the load callbacks.
 */
package app.webview.bridge

import com.garlatec.android.ui.widget.webView.WebViewJsBridge

class AdCleanupHandler(private val host: WebViewJsBridge) : (Any?) -> Unit {
    override fun invoke(args: Any?) {
        val id = args as String
        host.loadingAdUnitIds.remove(id)
        host.pendingCallbacks.remove(id)
    }
}
