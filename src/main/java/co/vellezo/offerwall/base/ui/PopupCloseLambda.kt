/*
 * Click listener that forwards every click to the popup view model's onCloseClick.
 */
package co.vellezo.offerwall.base.ui

import android.view.View

internal class PopupCloseLambda(private val owner: AOPopupDialogFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.viewModel.onCloseClick()
    }
}
