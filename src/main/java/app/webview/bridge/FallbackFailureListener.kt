package app.webview.bridge

import app.fenvofen.BaseWebView
import com.garlatec.android.ui.widget.webView.WebViewInterface
import com.google.android.gms.tasks.OnFailureListener
import org.json.JSONObject

/** Logs the failure and reports it back to the web view. */
class FallbackFailureListener(
    private val webViewInterface: WebViewInterface,
    private val session: BaseWebView,
    private val payload: JSONObject
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // Unlike FailureHandler, the exception is logged before the page is notified with the
        // payload.
        webViewInterface.logger.logThrowable(e)
        WebViewInterface.notifyFailure(session, payload)
    }
}
