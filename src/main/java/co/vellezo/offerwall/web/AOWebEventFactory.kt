/*
 * Creates a fresh AOWebEvent for the web view on every call, with nothing cached.
 */
package co.vellezo.offerwall.web

import co.vellezo.offerwall.web.view.AOWebView

internal class AOWebEventFactory(
    private val webView: AOWebView,
) : () -> AOWebEvent {
    override fun invoke(): AOWebEvent = AOWebEvent(webView)
}
