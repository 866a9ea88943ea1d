/*
 * Callback that fetches the activity's order view model on each call and reports an Ably Pay info
 * click.
 */
package com.garlatec.android.ui.activity.order

internal class AblyPayInfoClickAction(
    private val activity: OrderActivity,
) : () -> Unit {
    /**
     * Invokes the Ably Pay info action.
     */
    override fun invoke() {
        OrderActivity
            .orderViewModel(activity)
            .ablyPayViewModel
            .onClickAblyPayInfo()
    }
}
