package com.garlatec.android.ui.activity.order

import androidx.compose.runtime.State

/**
 * The point value is read when clicked, so the latest state is used rather than the value at
 * construction.
 */
internal class PointUseAction(
    private val activity: OrderActivity,
    private val pointState: State<Long>,
) : () -> Unit {
    /**
     * Triggers the point use action with the currently selected point value.
     */
    override fun invoke() {
        val orderViewModel = OrderActivity.orderViewModel(activity)
        val pointValue = OrderActivity.pointValue(pointState)
        orderViewModel.ablyPayViewModel.onClickUsePoint(pointValue)
    }
}
