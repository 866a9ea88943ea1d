/*
 * Exposes receiveMessage to page JavaScript and forwards each raw string, unparsed, to the web
 * view's aoBridge.
 */
package co.vellezo.offerwall.web

import android.webkit.JavascriptInterface
import co.vellezo.offerwall.web.view.AOWebView

internal class WebMessageReceiver(private val webView: AOWebView) {
    @JavascriptInterface
    fun receiveMessage(response: String) {
        webView.aoBridge.processMessage(response)
    }
}
