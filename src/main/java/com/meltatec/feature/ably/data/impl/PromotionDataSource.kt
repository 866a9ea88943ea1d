package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.api.PromotionAPI
import network.ApiProvider
import app.repository.MemberRepository

/**
 * Delegates ApiProvider to the injected api, so this class is an ApiProvider too. The promotion
 * service is created once, when the class is built.
 */
internal class PromotionDataSource(private val api: ApiProvider) :
    MemberRepository, ApiProvider by api {

    internal val promotionApi = api.createService(PromotionAPI::class.java)

    override suspend fun fetchPromotion(promotionId: Long?) =
        api.execute { promotionApi.getPromotion(promotionId) }

    override suspend fun fetchReferralCode() =
        api.execute { promotionApi.getPromotionReferralCode() }

    override suspend fun registerReferralCode(code: String, promotionId: Long?) =
        api.execute { promotionApi.postPromotionReferralCode(code, promotionId) }

    /**
     * Unlike the other calls, this one does not go through api.execute.
     */
    override suspend fun fetchReferralReward(): Int? {
        return promotionApi.getPromotionReferralReward().referralReward
    }
}
