/*
 * Converts the coupon list response into the app.coupon2 domain types. Every field is copied one
 * to one, with no validation, defaulting or unit conversion.
 */
@file:JvmName("ResponseCalvaNoCouponListKt")

package com.meltatec.feature.ralnenia_live_broadcast.data.dao

import app.coupon2.CalvaNoCoupon as LiveCoupon
import app.coupon2.CalvaNoCouponList as LiveCouponList

/**
 * Passes registeredCouponSnoList and nextToken through untouched, nulls included. Each coupon is
 * mapped in its original order, so an empty coupons list gives an empty domain list.
 */
fun ResponseCalvaNoCouponList.toDomain(): LiveCouponList {
    return LiveCouponList(
        registeredCouponSnoList = this.registeredCouponSnoList,
        coupons = this.coupons.map { it.toDomain() },
        nextToken = this.nextToken
    )
}

/**
 * This is private, so callers reach single coupons only through the list conversion above.
 */
private fun ResponseCalvaNoCoupon.toDomain(): LiveCoupon {
    return LiveCoupon(
        sno = this.sno,
        name = this.name,
        discountType = this.discountType,
        discountPrice = this.discountPrice,
        discountPercent = this.discountPercent,
        priceDiscountCondition = this.priceDiscountCondition,
        issueStartedAt = this.issueStartedAt,
        issueEndedAt = this.issueEndedAt,
        startedAt = this.startedAt,
        finishedAt = this.finishedAt,
        issueLimitCount = this.issueLimitCount,
        useLimitCount = this.useLimitCount,
        sellersPromotionRate = this.sellersPromotionRate
    )
}
