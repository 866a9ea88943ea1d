/*
 * Returns the same prebuilt web view for any context, sized to fill its parent and able to take
 * focus, including in touch mode.
 */
package app.ui3

import android.content.Context
import android.view.ViewGroup
import com.garlatec.android.ui.widget.webView.AblyWebView

class WebViewInitializer(val webView: AblyWebView): (Context) -> AblyWebView {
    override fun invoke(it: Context): AblyWebView = webView.apply {
        isNestedScrollingEnabled = isNestedScrollingEnabled
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        isFocusable = true
        isFocusableInTouchMode = true
    }
}
