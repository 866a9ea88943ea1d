/*
 * Callback that always asks the Ably Pay view model to switch Ably Pay on, passing true.
 */
package com.garlatec.android.ui.activity.order

internal class AblyPayToggleAction(private val activity: OrderActivity) : () -> Unit {
    override fun invoke() {
        OrderActivity.orderViewModel(activity).ablyPayViewModel.onToggleAblyPay(true)
    }
}
