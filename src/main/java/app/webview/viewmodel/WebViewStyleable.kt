package app.webview.viewmodel

import com.garlatec.android.R

/** The web view's layout attributes: index 0 the fullscreen flag, index 1 the coordinator flag. */
object WebViewStyleable {
    val attrs: IntArray
        get() = R.styleable.NestedScrollWebView
}
