package com.meltatec.feature.ably.domain.repository

/** The member's coupons. */
interface CouponRepository {

    /** Redeems (issues to the member) the coupons of the coupon configs [configNos]. */
    suspend fun redeemCoupons(configNos: List<Long>)
}
