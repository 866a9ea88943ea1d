/*
 * Response for the cart reward entry point, mapped to its domain entity by toEntity.
 */
package com.meltatec.feature.ably.data.dao.benefit

import com.meltatec.feature.ably.domain.dto.benefit.BenefitRewardCartEntryPoint

data class ResponseBenefitRewardCartEntryPoint(
    val needTopBanner: Boolean,
    val topBannerType: Int,
    val deeplink: String?
) {
    /**
     * topBannerType is compared with each Type entry's value. A code that matches no entry becomes
     * a null type instead of raising an error.
     */
    fun toEntity() = BenefitRewardCartEntryPoint(
        needTopBanner,
        BenefitRewardCartEntryPoint.Type.entries.firstOrNull { it.value == topBannerType },
        deeplink
    )
}
