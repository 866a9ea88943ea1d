/*
 * Sends a back press through the web activity's dispatcher, so registered back callbacks run.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.ui.web.WebActivity

internal class WebBackPressedLambda(private val activity: WebActivity) : () -> Unit {
    override fun invoke() = activity.onBackPressedDispatcher.onBackPressed()
}
