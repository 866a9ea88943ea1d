package app.repository

import com.meltatec.feature.ably.domain.dto.ChosenOption
import com.meltatec.feature.ably.domain.dto.OptionComponent
import com.meltatec.feature.ably.domain.dto.option.OptionBrief
import com.meltatec.feature.ably.domain.dto.option.OptionCouponInfo
import com.meltatec.feature.ably.domain.dto.option.OptionDiscountPricing
import com.meltatec.util.entity.logging.LoggableItem
import com.meltatec.feature.ably.domain.entity.option.PurchasableOptions

/**
 * The goods option repository (options by depth, brief, restock, pricing, purchasable stock).
 */
interface CartRepository2 {
    suspend fun fetchOrders(
        goodsSno: Long,
        depth: Int?,
        prevSelectedOrderOptionSno: Long?
    ): List<OptionComponent>
    suspend fun addToCart(optionSno: Long)
    suspend fun deleteItem(itemId: Long): OptionBrief
    suspend fun updateOptions(
        goodsSno: Long,
        couponSno: Long?,
        selectedOptions: List<Any>
    ): OptionDiscountPricing?
    suspend fun syncItems(
        sourceId: Long,
        items: List<ChosenOption>
    ): PurchasableOptions

    suspend fun clearCart(
        sno: Long
    ): OptionComponent?
    fun setCartItems(snoList: ArrayList<Long>)

    /** Downloads the goods' [coupons] (the chosen options' pricing's unissued ones) at once: the coupon numbers issued. */
    suspend fun downloadCouponBulk(
        goodsSno: Long,
        coupons: List<LoggableItem<OptionCouponInfo>>
    ): Result<Set<Long>>
}
