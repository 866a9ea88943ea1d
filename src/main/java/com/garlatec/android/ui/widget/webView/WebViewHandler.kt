package com.garlatec.android.ui.widget.webView

/**
 * Web view handler; the graph hands the application its [Factory]. Nothing in the program calls a
 * member of either yet.
 */
class WebViewHandler {
    interface Factory
}
