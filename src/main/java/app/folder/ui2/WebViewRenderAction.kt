/*
 * Callback chosen by kind: kind 0 returns the categories from a FolderFilterUiState state, and any
 * other kind builds a new web view and stores it in the fragment's state.
 */
package app.folder.ui2

import com.garlatec.android.ui.activity.webview.WebViewBottomSheetActivity
import com.garlatec.android.ui.widget.webView.AblyWebView
import folder.ui.FolderFilterUiState
import androidx.compose.runtime.State

class WebViewRenderAction(
    private val kind: Int,
    private val owner: Any,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> (owner as State<FolderFilterUiState>).value.categories
        else -> {
            val fragment = owner as WebViewBottomSheetActivity.WebViewBottomSheetFragment
            fragment.webViewState.value = AblyWebView(fragment.requireContext()).apply {
                // Registers a kind 1 action on the new view, and invoking that action builds a
                // replacement view the same way.
                setOnRenderProcessGoneRelay(WebViewRenderAction(1, fragment))
            }
            Unit
        }
    }
}
