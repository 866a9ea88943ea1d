/*
 * Builds a new AOBridge on each call, bound to the web view and that view's own scope.
 */
package co.vellezo.offerwall.web

import co.vellezo.offerwall.web.view.AOWebView

internal class AOBridgeFactory(
    private val webView: AOWebView,
) : () -> AOBridge {
    override fun invoke(): AOBridge = AOBridge(webView, webView.scope)
}
