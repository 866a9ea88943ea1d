/*
 * Computes the total discount shown for the order from the goods discount in its pricings plus a
 * separate discount state.
 */
package com.garlatec.android.ui.activity.order

import androidx.compose.runtime.State
import com.meltatec.feature.ably.domain.entity.order.OrderInfo

internal class DiscountTotalProvider(
    private val orderInfo: State<OrderInfo?>,
    private val discount: State<Long>,
) : () -> Long {
    /**
     * Yields 0 when the order info or its pricings are null; otherwise, for example, totalGoodsDc
     * 3000 plus discount 500 gives 3500.
     */
    override fun invoke(): Long =
        orderInfo.value
            ?.pricings
            ?.let { pricings ->
                pricings.totalGoodsDc + discount.value
            } ?: 0L
}
