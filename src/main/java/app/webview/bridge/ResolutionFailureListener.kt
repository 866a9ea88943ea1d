/*
 * Acts as an OnFailureListener. A ResolvableApiException's resolution is wrapped in an
 * IntentSenderRequest and started through the given launcher, with no launch options. Other
 * exceptions report the stored payload as a failure to the session.
 */
package app.webview.bridge

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.fenvofen.BaseWebView
import com.garlatec.android.ui.widget.webView.WebViewInterface
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import org.json.JSONObject

/**
 * Launches the resolution of a resolvable failure; any other failure is
 * reported back to the web view.
 */
class ResolutionFailureListener(
    private val sender: ActivityResultLauncher<IntentSenderRequest>,
    private val session: BaseWebView,
    private val payload: JSONObject
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        if (e is ResolvableApiException) {
            val req = IntentSenderRequest.Builder(e.resolution).build()
            sender.launch(req, null)
        } else {
            WebViewInterface.notifyFailure(session, payload)
        }
    }
}
