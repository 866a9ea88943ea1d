package com.meltatec.feature.ably.domain.repository

import com.meltatec.feature.ably.data.dao.coupon.ResponseDownloadableCoupons

/** The member's coupons. */
interface CouponRepository {

    /** Redeems (issues to the member) the coupons of the coupon configs [configNos]. */
    suspend fun redeemCoupons(configNos: List<Long>)

    /** The member's coupons for the cart lines [cartSnos], each marked whether it can be used on them. */
    suspend fun getCartCouponList(cartSnos: List<Long>): List<com.meltatec.feature.ably.domain.dto.Coupon>

    /** The discount the coupon [couponSno] gives the cart lines [cartSnos]. */
    suspend fun getCouponDiscountPriceForCart(couponSno: Long, cartSnos: List<Long>): Long

    /** The coupons the cart lines [cartSnos] can still download: how many, the member group's coupon and the list. */
    suspend fun getDownloadableCouponListForCart(cartSnos: List<Long>): ResponseDownloadableCoupons

    /** Downloads every coupon the cart lines [cartSnos] can get. */
    suspend fun downloadAllCoupons(cartSnos: List<Long>)
}
