/*
 * Wraps an affiliate referral reward that may be null and has no entity mapping here.
 */
package com.meltatec.feature.ably.data.dao.promotion

import com.meltatec.feature.ably.domain.dto.promotion.PromotionAffiliateReferralReward

data class ResponsePromotionReferralReward(
    val referralReward: PromotionAffiliateReferralReward?
)
