/*
 * Forwards a support click from the detail activity to its view model, passing the localized
 * support title string.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.presenter.detail.AOBaseDetailViewModel

internal class DetailSupportClickAction(private val activity: DetailBaseActivity) : () -> Unit {

  override operator fun invoke() {
    val viewModel = activity.viewModel
    viewModel.onSupportClick(activity.getString(R.string.ao_support_title))
  }
}
