/*
 * Handles a support click by passing the localized support title to the list web view model.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.ui.web.ListWebActivity

internal class ListWebSupportClickLambda(private val activity: ListWebActivity) : () -> Unit {
  override fun invoke() {
    val supportTitle = activity.getString(R.string.ao_support_title)
    activity.viewModel.onSupportClick(supportTitle)
  }
}
