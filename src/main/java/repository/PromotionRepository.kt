package repository

import com.meltatec.feature.ably.domain.dto.promotion.PromotionAffiliateReferralReward
import com.meltatec.feature.ably.domain.dto.promotion.PromotionItem
import com.meltatec.feature.ably.domain.dto.promotion.PromotionSections

/**
 * The promotions (events) repository (implemented by PromotionDataSource).
 */
interface PromotionRepository {
    /** The running promotions: the coupon, event and collection sections, each null when absent. */
    suspend fun fetchPromotions(): PromotionSections

    /** A page of the closed events after [lastSno] (the first page when null). */
    suspend fun fetchClosedEvents(lastSno: Long?): List<PromotionItem.Closed>

    /** The reward of the affiliate referral promotion, or null when there is none. */
    suspend fun fetchReferralReward(): PromotionAffiliateReferralReward?
}
