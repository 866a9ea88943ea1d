/*
 * Callback that forwards each confirm click to the activity's view model.
 */
package com.garlatec.android.ui.activity.order

internal class ConfirmAction(
    private val activity: OrderActivity,
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.onClickConfirm()
    }
}
