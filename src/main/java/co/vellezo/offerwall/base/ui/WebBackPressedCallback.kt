package co.vellezo.offerwall.base.ui

import androidx.activity.OnBackPressedCallback

/**
 * Back on a web screen goes to the screen's own back handling (initWebView): the plain web screen
 * finishes, the list web screen hands back to the page.
 */
internal class WebBackPressedCallback(private val activity: WebBaseActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.initWebView()
    }
}
