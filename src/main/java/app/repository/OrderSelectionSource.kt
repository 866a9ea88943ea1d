package app.repository

import com.meltatec.feature.ably.domain.dto.OrderItem

interface OrderSelectionSource {
    /**
     * Results come back untyped; productOptionSnoList may be null.
     */
    suspend fun fetchItems(productsReview: ArrayList<Long>, orderType: OrderItem.Type, productOptionSnoList: List<Long>?, useCache: Boolean): Any?
    fun isEnabled(): Boolean
    suspend fun submitOrder(): Any?
    fun setLoading(loading: Boolean)
}
