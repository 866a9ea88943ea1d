/*
 * Loads the coupons for one goods item, optionally within a category, and saves each coupon's
 * issued flag. It then splits the coupons by applicable type into a group. Calling the instance
 * runs the fetch, the save and the split in that order. The save comes before any filtering, so
 * coupons of an unknown type are still recorded.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.domain.dto.StackableCoupon
import com.meltatec.feature.ably.domain.dto.StackableCouponGroup
import com.meltatec.feature.ably.domain.dto.coupon.CouponApplicableType
import com.meltatec.feature.ably.domain.dto.coupon.CouponIssue

internal class CouponGroupLambda(
    private val owner: CouponDataSource,
    private val goodsSno: Long,
    private val categorySno: Long?
) {
    suspend operator fun invoke(): StackableCouponGroup<StackableCoupon> {
        val coupons = owner.couponApi.getGoodsCouponList(goodsSno, categorySno)
        val issues = coupons.map { CouponIssue(it.sno, it.isIssued) }
        owner.couponIssueQuery.saveCouponIssues(issues)

        // Coupons whose type fromValue cannot map are dropped from both lists but stay in
        // allCoupons.
        val (stackables, others) = coupons
            .filter { CouponApplicableType.fromValue(it.applicableType) != null }
            .partition { it.applicableType == CouponApplicableType.STACKABLE.value }

        // This is false only when the cart is empty and both lists are non-empty. For example, an
        // empty cart with 2 stackable coupons and 1 other gives false, and any non-empty cart
        // gives true.
        val hasStackableCoupon = (owner.isCartEmpty() && stackables.isNotEmpty() && others.isNotEmpty()).not()

        return StackableCouponGroup(
            isSingle = hasStackableCoupon,
            allCoupons = coupons,
            marketCoupons = stackables,
            cartCoupons = others
        )
    }
}
