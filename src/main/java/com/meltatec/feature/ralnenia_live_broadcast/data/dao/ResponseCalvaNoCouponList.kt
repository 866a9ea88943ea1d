/*
 * Holds one page of coupon list response data; the androidx @Keep annotation keeps this class from
 * being removed or renamed by code shrinking.
 */
package com.meltatec.feature.ralnenia_live_broadcast.data.dao

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep

@RuntimeKeep
@Keep
data class ResponseCalvaNoCouponList(
    val registeredCouponSnoList: List<Long?>?,
    val coupons: List<ResponseCalvaNoCoupon>,
    val nextToken: String?,
)
