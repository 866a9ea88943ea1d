/*
 * Forwards each edit of the gift receiver phone number to the order view model's change handler.
 */
package com.garlatec.android.ui.activity.order

import com.meltatec.feature.ably.viewmodel.viewmodel.order.OrderViewModel

internal class ReceiverPhoneChangeHandler(
    private val viewModel: OrderViewModel,
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.onChangeReceiverPhoneNumberForGift(it)
    }
}
