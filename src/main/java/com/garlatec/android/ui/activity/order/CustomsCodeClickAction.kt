package com.garlatec.android.ui.activity.order

import com.meltatec.feature.ably.viewmodel.viewmodel.order.OrderViewModel

/**
 * The view model is fixed when this action is created, not looked up per click.
 */
internal class CustomsCodeClickAction(
    private val viewModel: OrderViewModel,
) : () -> Unit {
    /**
     * Forwards the customs code widget click to the order view model.
     */
    override fun invoke() {
        viewModel.onClickCustomsCode()
    }
}
