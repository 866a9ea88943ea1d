/*
 * Lazy-list item that hands a shared WebView to GoodsDetailWebView. Its more action runs the
 * caller's click and then sets the shared ready state to true.
 */
package ds

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.garlatec.android.ui.widget.webView.AblyWebView
import app.goods.webview.GoodsDetailWebView

@Composable
fun LazyItemScope.WebViewItem(
    webView: AblyWebView,
    onClick: () -> Unit,
    isVisible: () -> Boolean,
    visibleState: MutableState<Boolean>,
) {
    val getWebView = { webView }
    // Reading the value here means this item recomposes when the ready state changes.
    val visible = visibleState.value
    val onClickMore = {
        onClick()
        visibleState.value = true
    }
    GoodsDetailWebView(getWebView, visible, onClickMore, isVisible, Modifier)
}
