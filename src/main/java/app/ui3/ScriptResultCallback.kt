package app.ui3

import android.webkit.ValueCallback
import com.garlatec.android.ui.widget.webView.AblyWebView

class ScriptResultCallback(val webView: AblyWebView): ValueCallback<String?> {

    override fun onReceiveValue(value: String?) {
        // Only an explicit "false" result stops the web view from proceeding
        if (value!!.toBooleanStrictOrNull() != false) webView.proceed()
    }
}
