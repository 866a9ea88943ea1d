/*
 * Reads the RESPONSE entry of a result map and passes it, with the callback id and params, to
 * handleResponse. The call runs in a coroutine on the web view's lifecycle scope. Nothing happens
 * if the web view is gone or has no lifecycle owner.
 */
package app.webview.bridge

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.garlatec.android.ui.widget.webView.WebViewInterface
import kotlinx.coroutines.launch
import org.json.JSONObject

class ResponseHandler(
    private val webViewInterface: WebViewInterface,
    private val callbackId: Long,
    private val params: JSONObject
) : (Map<*, *>) -> Unit {
    override fun invoke(result: Map<*, *>) {
        // A missing key gives null, while a non-Boolean value throws ClassCastException.
        val resolved = result["RESPONSE"] as Boolean?
        val wv = webViewInterface.webViewRef.get() ?: return
        val lifecycleOwner = wv.findViewTreeLifecycleOwner() ?: return
        lifecycleOwner.lifecycleScope.launch {
            webViewInterface.handleResponse(
                success = resolved,
                callbackId = callbackId,
                wv = wv,
                params = params
            )
        }
    }
}
