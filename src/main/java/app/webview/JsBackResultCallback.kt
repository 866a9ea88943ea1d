package app.webview

import android.app.Activity
import android.webkit.ValueCallback
import com.garlatec.android.ui.widget.webView.AblyWebView

class JsBackResultCallback(
    private val shouldFinish: Boolean,
    private val activity: Activity,
    private val webView: AblyWebView,
) : ValueCallback<String> {
    /**
     * Without window.onBackbuttonPress the result is "null", not "false", so the default back
     * action still runs.
     */
    override fun onReceiveValue(value: String) {
        // A strict "false" from the page means it consumed the back press.
        if (value.toBooleanStrictOrNull() != false) {
            when (shouldFinish) {
                true -> activity.finish()
                else -> webView.goBack()
            }
        }
    }
}
