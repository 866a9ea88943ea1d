package com.meltatec.feature.ably.viewmodel.viewmodel.uistate.coupon

import com.meltatec.feature.ably.domain.dto.DownloadableCoupon
import com.meltatec.feature.ably.domain.entity.coupon.MemberGroupCoupon

/**
 * The cart coupon screen's download page: the coupons the cart lines can still get ([remainingCount] of them not yet
 * downloaded), the member group's coupon banner (its link opens my membership), the coupons downloaded on this page
 * ([selectedSnos]), and whether a request is running.
 */
data class DownloadCouponUiState(
    val isLoading: Boolean = false,
    val remainingCount: Int = 0,
    val membershipCoupon: MemberGroupCoupon? = null,
    val coupons: List<DownloadableCoupon> = emptyList(),
    val selectedSnos: Set<Long> = emptySet(),
)
