/*
 * Suspend action that loads the detail ad. The activity's viewModel is cast to
 * AOBaseDetailViewModel, so any other type throws.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.presenter.detail.AOBaseDetailViewModel

internal class LoadDetailAdAction2(private val presenter: DetailBaseActivity) : suspend (Unit) -> Unit {
    override suspend fun invoke(p1: Unit) = (presenter.viewModel as AOBaseDetailViewModel).loadDetailAd()
}
