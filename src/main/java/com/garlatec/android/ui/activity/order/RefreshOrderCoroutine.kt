package com.garlatec.android.ui.activity.order

/**
 * Suspend callback run when the payment benefit section is displayed.
 */
internal class RefreshOrderCoroutine(
    private val activity: OrderActivity,
) {
    /**
     * Resolves the view model from the activity each time it is called.
     */
    public suspend operator fun invoke() {
        OrderActivity.orderViewModel(activity).onPaymentBenefitShown()
    }
}
