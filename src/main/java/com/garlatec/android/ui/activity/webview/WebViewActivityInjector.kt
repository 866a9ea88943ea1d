package com.garlatec.android.ui.activity.webview

/**
 * The web screen's activity component is cast to this type to inject the activity.
 */
interface WebViewActivityInjector {
    fun injectWebViewActivity(activity: WebViewActivity)
}
