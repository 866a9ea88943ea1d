package com.meltatec.feature.ably.viewmodel.viewmodel.navigation.target

import android.os.Parcelable
import com.meltatec.feature.ably.domain.dto.Coupon
import kotlinx.parcelize.Parcelize

/**
 * The order coupon screen's argument ("TARGET"): the order's key and goods (cart) numbers, its total,
 * the coupons offered for it and the number of the coupon already chosen.
 */
@Parcelize
data class OrderCouponTarget(
    val orderKey: String?,
    val productSnos: List<Long>,
    val totalPrice: Long,
    val coupons: List<Coupon>,
    val selectedSno: Int?,
) : Parcelable
