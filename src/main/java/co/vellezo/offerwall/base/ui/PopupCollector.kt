/*
 * Starts collecting the popup view model's popups flow in the given scope and hands each emitted
 * value to TabListCollector.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.presenter.popup.AOPopupViewModel
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn

internal class PopupCollector(private val dialogFragment: AOPopupDialogFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(local: kotlinx.coroutines.CoroutineScope) {
        // The cast throws if the dialog's view model is not an AOPopupViewModel.
        val popups = (dialogFragment.viewModel as AOPopupViewModel).popups
        // Hands the popups flow to TabListCollector within the given scope
        popups.onEach(TabListCollector(dialogFragment)).launchIn(local)
    }
}
