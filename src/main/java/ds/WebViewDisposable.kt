/*
 * Effect result that destroys the wrapped WebView when its DisposableEffect leaves composition or
 * restarts.
 */
package ds

import androidx.compose.runtime.DisposableEffectResult
import com.garlatec.android.ui.widget.webView.AblyWebView

class WebViewDisposable(
    private val webView: AblyWebView,
) : DisposableEffectResult {
    override fun dispose() {
        webView.destroyWebView()
    }
}
