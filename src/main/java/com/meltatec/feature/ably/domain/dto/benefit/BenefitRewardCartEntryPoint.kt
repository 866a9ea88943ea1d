/*
 * Carries whether the cart shows a top banner, its optional type and its deeplink.
 */
package com.meltatec.feature.ably.domain.dto.benefit

data class BenefitRewardCartEntryPoint(
    val needTopBanner: Boolean,
    val topBannerType: Type?,
    val deeplink: String?
) {
    @Suppress("unused")
    enum class Type(val value: Int) {
        Coupang(1001)
    }
}
