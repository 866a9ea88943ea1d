/*
 * Sends a back press through the list web activity's dispatcher, so registered back callbacks run.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.ui.web.ListWebActivity

internal class ListWebBackPressedLambda(private val activity: ListWebActivity) : () -> Unit {
  override fun invoke() = activity.onBackPressedDispatcher.onBackPressed()
}
