/*
 * Forwards a popup item click, with its position, to the dialog's view model; the cast throws if
 * that model is not an AOPopupViewModel.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.presenter.popup.AOPopupViewModel
import co.vellezo.offerwall.model.entity.AOPopup
import kotlin.jvm.internal.Lambda

internal class PopupClickLambda(@JvmField val host: AOPopupDialogFragment) : Lambda<Unit>(2), Function2<Int, AOPopup, Unit> {
    override operator fun invoke(position: Int, item: AOPopup) {
        (host.viewModel as AOPopupViewModel).onPopupClick(position, item)
    }
}
