package com.garlatec.android.ui.activity.order

import com.meltatec.feature.ably.viewmodel.viewmodel.order.OrderViewModel

/**
 * Forwards each edit of the gift receiver name to the order view model's change handler.
 */
internal class ReceiverNameChangeHandler(
    private val viewModel: OrderViewModel,
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.onChangeReceiverNameForGift(it)
    }
}
