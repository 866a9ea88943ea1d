package com.garlatec.android.ui.activity.webview

/**
 * The web view bottom sheet's activity component is cast to this type to inject the activity.
 */
interface WebViewBottomSheetActivityInjector {
    fun injectWebViewBottomSheetActivity(activity: WebViewBottomSheetActivity)
}
