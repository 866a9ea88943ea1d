/*
 * Serves promotion and content data by calling the PromotionAPI service, which is created once
 * from the ApiProvider, and unwrapping each response into the shape the repository returns. The
 * class also exposes ApiProvider's members by delegating them to api.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.api.PromotionAPI
import com.meltatec.feature.ably.domain.dto.promotion.PromotionAffiliateReferralReward
import com.meltatec.feature.ably.domain.dto.promotion.PromotionSection
import com.meltatec.feature.ably.domain.dto.promotion.PromotionSections
import network.ApiProvider
import repository.PromotionRepository

internal class PromotionDataSource(private val api: ApiProvider) :
    PromotionRepository, ApiProvider by api {

    internal val promotionApi = api.createService(PromotionAPI::class.java)

    override suspend fun fetchPromotions() =
        api.execute { promotionApi.getPromotions() }.run {
            // Each group that is absent from the response stays null rather than becoming an empty
            // section.
            PromotionSections(
                coupons = couponPromotions?.let { PromotionSection(it.promotions, it.title) },
                events = eventPromotions?.let { PromotionSection(it.promotions, it.title) },
                collections = collectionPromotions?.let { PromotionSection(it.promotions, it.title) },
            )
        }

    /**
     * Paging of closed events by lastSno is handled in ClosedPromotionsLambda, which runs inside
     * api.execute.
     */
    override suspend fun fetchClosedEvents(lastSno: Long?) =
        api.execute { ClosedPromotionsLambda(this, lastSno)() }

    override suspend fun getContentList(lastSno: Long?, contentFilterSno: Long?) =
        api.execute { promotionApi.getContentList(lastSno, contentFilterSno) }.contents

    override suspend fun getFeaturedContentList() =
        api.execute { promotionApi.getFeaturedContentList() }.contents

    override suspend fun getContentFilterList() =
        api.execute { promotionApi.getContentFilterList() }.filters

    override suspend fun fetchReferralReward(): PromotionAffiliateReferralReward? {
        // This calls the service directly rather than through api.execute, and the reward may be
        // null.
        return promotionApi.getPromotionReferralReward().referralReward
    }
}
