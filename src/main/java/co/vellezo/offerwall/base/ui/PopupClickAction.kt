package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.presenter.list.AOListPagerViewModel
import co.vellezo.offerwall.base.ui.list.ListPagerActivity
import co.vellezo.offerwall.model.entity.AOPopup

internal class PopupClickAction(private val activity: ListPagerActivity):(Int?, Any?) -> Unit {
    /**
     * Casts the index and popup; throws if they are not an Int and an AOPopup.
     */
    override fun invoke(index: Int?, popup: Any?) {
        (activity.viewModel as AOListPagerViewModel).onPopupClick(index as Int, popup as AOPopup)
    }
}
