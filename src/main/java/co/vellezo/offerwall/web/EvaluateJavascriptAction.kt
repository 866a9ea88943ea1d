/*
 * A suspend action that runs a fixed script in the web view, passing null as the callback and
 * ignoring the scope.
 */
package co.vellezo.offerwall.web

import co.vellezo.offerwall.web.view.AOWebView
import kotlinx.coroutines.CoroutineScope

internal class EvaluateJavascriptAction(
    private val webView: AOWebView,
    private val script: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        webView.evaluateJavascript(script, null)
    }
}
