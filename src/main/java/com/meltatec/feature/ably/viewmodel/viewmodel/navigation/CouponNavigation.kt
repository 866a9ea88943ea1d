package com.meltatec.feature.ably.viewmodel.viewmodel.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The arguments ("TARGET") of the coupon screens. */
object CouponNavigation {
    /** The cart's coupon screen: the chosen cart lines' numbers and their amount. */
    @Parcelize
    data class CartTarget(val snos: List<Long>, val amount: Long) : Parcelable
}
