/*
 * Bundles coupons of one subtype into combined, market and cart lists.
 */
package com.meltatec.feature.ably.domain.dto

data class StackableCouponGroup<out T : StackableCoupon>(
    val isSingle: Boolean,
    val allCoupons: List<T>,
    val marketCoupons: List<T>,
    val cartCoupons: List<T>
)
