/*
 * Suspending callback for the view model's find-in-contact handler, so it must run inside a
 * coroutine such as an effect.
 */
package com.garlatec.android.ui.activity.order

import com.meltatec.feature.ably.viewmodel.viewmodel.order.OrderViewModel

internal class FindInContactAction(
    private val viewModel: OrderViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.onClickFindInContact()
    }
}
