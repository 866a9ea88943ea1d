/*
 * Click listener that forwards every click to the popup view model's onWeeklyCloseClick.
 */
package co.vellezo.offerwall.base.ui

import android.view.View

internal class PopupWeeklyCloseLambda(private val owner: AOPopupDialogFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.viewModel.onWeeklyCloseClick()
    }
}
