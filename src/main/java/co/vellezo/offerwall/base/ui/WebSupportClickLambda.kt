/*
 * Handles a support click by passing the localized support title to the web view model.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.ui.web.WebActivity

internal class WebSupportClickLambda(private val activity: WebActivity) : () -> Unit {
  override fun invoke() {
    val supportTitle = activity.getString(R.string.ao_support_title)
    activity.webViewModel.onSupportClick(supportTitle)
  }
}
