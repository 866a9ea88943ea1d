package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.presenter.list.AOListPagerViewModel
import co.vellezo.offerwall.base.ui.list.ListPagerActivity
import co.vellezo.offerwall.model.entity.AOPopup

internal class PopupClickAction(private val activity: ListPagerActivity<*, *>):(Int, AOPopup) -> Unit {
    /**
     * Casts the view model; throws if it is not an AOListPagerViewModel.
     */
    override fun invoke(index: Int, popup: AOPopup) {
        (activity.viewModel as AOListPagerViewModel).onPopupClick(index, popup)
    }
}
