package co.vellezo.offerwall.web

import co.vellezo.offerwall.web.view.AOWebView
import app.coroutines.context.m0_2

internal class EvaluateJavascriptAction(
    private val webView: AOWebView,
    private val script: String,
) : suspend m0_2.() -> Unit {
    override suspend fun invoke(scope: m0_2) {
        // The callback is null, so the script's return value is discarded.
        webView.evaluateJavascript(script, null)
    }
}
