package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.presenter.popup.AOPopupViewModel

internal class PopupCollector(private val dialogFragment: AOPopupDialogFragment) : suspend (sb0.m0_2) -> Unit {
    override suspend fun invoke(local: sb0.m0_2) {
        // Throws a ClassCastException unless the view model is an AOPopupViewModel.
        val popups = (dialogFragment.viewModel.value as AOPopupViewModel).popups
        // Hands the popups flow to TabListCollector within the given scope
        ub0.i_2.n(ub0.x0_2(TabListCollector(dialogFragment), popups), local)
    }
}
