/*
 * Callback that asks the detail activity's view model to load the detail ad.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.presenter.detail.AOBaseDetailViewModel

internal class LoadDetailAdAction(private val activity: DetailBaseActivity) : () -> Unit {

    override operator fun invoke() {
        activity.viewModel.loadDetailAd()
    }
}
