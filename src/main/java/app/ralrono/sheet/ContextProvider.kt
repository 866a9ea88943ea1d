package app.ralrono.sheet

import android.content.Context
import app.fenvofen.BaseWebView

/** View factory that always returns the given web view. */
internal fun webViewFactory(webView: BaseWebView): (Context) -> BaseWebView = { webView }
