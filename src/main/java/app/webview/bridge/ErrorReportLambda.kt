/*
 * Forwards each received Throwable to the web bridge's logger for recording.
 */
package app.webview.bridge

import com.garlatec.android.ui.widget.webView.WebViewInterface

class ErrorReportLambda(
    val webView: WebViewInterface
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        webView.logger.logThrowable(p1)
    }
}
