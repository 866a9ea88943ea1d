package app.repository

import com.meltatec.feature.ably.domain.dto.ChosenOption
import com.meltatec.feature.ably.domain.dto.cart.CouponProgress
import com.meltatec.feature.ably.domain.dto.cart.UpsellCoupons
import com.meltatec.feature.ably.domain.entity.cart.AddedCart
import com.meltatec.feature.ably.domain.entity.cart.AddedCartItem
import com.meltatec.feature.ably.domain.entity.cart.CartMeta

/**
 * The cart repository (implemented by CartApiClient over the cart endpoints).
 */
interface RankingRepository {

    /** The cart's tooltip and deeplink. */
    suspend fun loadRanking(): CartMeta

    /** The upsell coupons for [goodsSno] given the cart's selected cartSnos and the items just added. */
    suspend fun mergeRanking(
        goodsSno: Long,
        selectedCartSnapshot: List<Long>,
        extraCartSnos: List<AddedCartItem>,
    ): UpsellCoupons

    /** The coupon progress of the cart ([orderCartSnos] in cart order) with the items just added. */
    suspend fun rankItems(
        orderCartSnos: List<Long>,
        addedCartItems: List<AddedCartItem>,
    ): CouponProgress

    /** Adds the chosen options of [goodsSno] to the cart; the new cart count and the added items. */
    suspend fun filterRanking(
        goodsSno: Long,
        options: List<ChosenOption>,
        useDefaultDelivery: Boolean,
    ): AddedCart
}
