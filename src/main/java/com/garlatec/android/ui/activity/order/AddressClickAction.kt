/*
 * Adapts the order view model's address click handler into a plain no-argument callback for UI
 * code.
 */
package com.garlatec.android.ui.activity.order

import com.meltatec.feature.ably.viewmodel.viewmodel.order.OrderViewModel

internal class AddressClickAction(
    private val viewModel: OrderViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onClickAddress()
    }
}
