/*
 * Callback that forwards an all-emoney click straight to the given order view model.
 */
package com.garlatec.android.ui.activity.order

import com.meltatec.feature.ably.viewmodel.viewmodel.order.OrderViewModel

internal class AllEmoneyClickAction(private val viewModel: OrderViewModel) : () -> Unit {
    override fun invoke() = viewModel.onClickAllEmoney()
}
