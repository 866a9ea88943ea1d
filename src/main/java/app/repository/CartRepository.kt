package app.repository

import auth.DownloadedCoupon
import com.meltatec.feature.ably.domain.dto.MarketCouponSection
import com.meltatec.feature.ably.domain.dto.StackableCoupon
import com.meltatec.feature.ably.domain.dto.StackableCouponGroup
import com.meltatec.feature.ably.domain.dto.coupon.CouponIssuerType

/**
 * The coupon repository (implemented by CouponDataSource over the coupon endpoints).
 */
interface CartRepository {

    /**
     * Downloads every coupon of the market; issuerTypes is nullable and includeMarketType has no
     * default, so every caller must choose it.
     */
    suspend fun updateCart(
        marketSno: Long,
        includeMarketType: Boolean,
        issuerTypes: List<CouponIssuerType>?
    ): List<DownloadedCoupon>

    /** The goods' coupons, split into stackable and other coupons. */
    suspend fun addCartItem(
        goodsSno: Long,
        categorySno: Long?
    ): StackableCouponGroup<StackableCoupon>

    /** True only while the stackable coupon promotion runs. */
    fun isCartEmpty(): Boolean

    /** The market's downloadable coupon sections. */
    suspend fun replaceCartItems(
        marketSno: Long,
        issuerTypes: List<CouponIssuerType>?
    ): List<MarketCouponSection>

    /** Downloads one coupon. */
    suspend fun clearCart(couponIssueSno: Long)

    /** Downloads every coupon of the goods; the redeemed coupon numbers, or null. */
    suspend fun countCartItems(goodsSno: Long, fixedCouponSno: Long?): Set<Long>?

    /** Downloads the given coupons; the redeemed coupon numbers. */
    suspend fun removeCartItems(couponSnos: List<Long>): Set<Long>

    /** Redeems a coupon pack. */
    suspend fun checkoutCart(couponPackSno: Long)
}
