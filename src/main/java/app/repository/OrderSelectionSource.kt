/*
 * Checkout source: builds a Checkout from chosen options, an order type and optional option
 * numbers, can use a cache, submits the order, and switches and reports a mockup mode.
 */
package app.repository

import com.meltatec.feature.ably.domain.dto.OrderItem
import com.meltatec.feature.ably.domain.dto.option.CheckoutOption
import com.meltatec.feature.ably.domain.entity.checkout.Checkout

interface OrderSelectionSource {
    suspend fun fetchItems(productsReview: ArrayList<CheckoutOption>, orderType: OrderItem.Type, productOptionSnoList: List<Long>?, useCache: Boolean): Checkout
    fun isUsingMockup(): Boolean
    suspend fun submitOrder(): Any?
    fun setMockupOption(isOn: Boolean)
}
