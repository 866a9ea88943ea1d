package com.meltatec.feature.webview.view

/** Reported when a web view's render process crashed; the message tells the priority and URL. */
class WebViewRenderProcessGoneException(message: String) : RuntimeException(message)
