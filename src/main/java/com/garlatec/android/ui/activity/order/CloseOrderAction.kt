/*
 * Callback that passes false to the activity view model's updateVisibility.
 */
package com.garlatec.android.ui.activity.order

internal class CloseOrderAction(
    private val activity: OrderActivity,
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.updateVisibility(false)
    }
}
