package app.repository

import app.auth2.OptionGroupContinuation
import app.offer.tracking.ResumeContinuation
import app.ui.option.ComponentFetcher
import com.meltatec.feature.ably.viewmodel.usecase.RestockNotifyContinuation

/**
 * Every call returns an untyped result, so callers must cast it themselves.
 */
interface CartRepository2 {
    fun fetchOrders(
        userId: Long,
        folloingPageSize: Int?,
        productOptionSnoMax: Long?,
        fetcher: ComponentFetcher
    ): Any?
    fun addToCart(
        productOptionSno: Long,
        restockNotify: RestockNotifyContinuation
    ): Any?
    fun deleteItem(productOptionSno: Long, orderOptionGroupContinuation: OptionGroupContinuation): Any?
    fun updateOptions(
        productOptionSno: Long,
        productOptionSnoMin: Long?,
        optionValueSno: List<Long>,
        resumeContinuation: ResumeContinuation
    ): Any?
    suspend fun syncItems(
        productOptionSno: Long,
        items: List<*>
    ): Any?

    suspend fun clearCart(
        userId: Long
    ): Any?
    fun setCartItems(items: ArrayList<*>)
}
