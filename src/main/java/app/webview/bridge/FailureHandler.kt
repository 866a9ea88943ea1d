/*
 * Ignores the thrown error and reports the stored payload as a failure to the given web view
 * session.
 */
package app.webview.bridge

import app.fenvofen.BaseWebView
import com.garlatec.android.ui.widget.webView.WebViewInterface
import org.json.JSONObject

class FailureHandler(
    private val session: BaseWebView,
    private val payload: JSONObject
) : (Throwable) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") ex: Throwable) {
        WebViewInterface.notifyFailure(session, payload)
    }
}
