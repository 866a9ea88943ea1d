package repository

import com.meltatec.feature.ably.domain.dto.content.Content
import com.meltatec.feature.ably.domain.dto.content.ContentFilter
import com.meltatec.feature.ably.domain.dto.promotion.PromotionAffiliateReferralReward
import com.meltatec.feature.ably.domain.dto.promotion.PromotionItem
import com.meltatec.feature.ably.domain.dto.promotion.PromotionSections
import com.meltatec.feature.ably.domain.dto.section.sectionItem.SimpleSectionItem

/**
 * The promotions (events) and style contents repository (implemented by PromotionDataSource).
 */
interface PromotionRepository {
    /** The running promotions: the coupon, event and collection sections, each null when absent. */
    suspend fun fetchPromotions(): PromotionSections

    /** A page of the closed events after [lastSno] (the first page when null). */
    suspend fun fetchClosedEvents(lastSno: Long?): List<PromotionItem.Closed>

    /** The reward of the affiliate referral promotion, or null when there is none. */
    suspend fun fetchReferralReward(): PromotionAffiliateReferralReward?

    /** A page of the style contents after [lastSno] (the first page when null), of the filter [contentFilterSno] (all when null). */
    suspend fun getContentList(lastSno: Long?, contentFilterSno: Long?): List<SimpleSectionItem<Content>>

    /** The featured style contents, shown in the pager above the list. */
    suspend fun getFeaturedContentList(): List<SimpleSectionItem<Content>>

    /** The filters the style content list can be narrowed by. */
    suspend fun getContentFilterList(): List<ContentFilter>
}
