/*
 * Exposes cartSelectionSnapshot to page JavaScript. Each call passes its JSON string to the
 * bridge's onErrorReceived handler, if one is set.
 */
package app.webview.bridge

import android.webkit.JavascriptInterface
import app.webview.viewmodel.WebViewBridge

class CartSnapshotBridge(
    private val bridgeContext: WebViewBridge
) {
    @JavascriptInterface
    fun cartSelectionSnapshot(json: String) {
        bridgeContext.onErrorReceived?.invoke(json)
    }
}
