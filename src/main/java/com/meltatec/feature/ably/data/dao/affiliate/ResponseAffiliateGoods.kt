/*
 * Holds the fields of an affiliate goods response and turns them into the AffiliateGoodsDetail
 * domain object through toEntity.
 */
package com.meltatec.feature.ably.data.dao.affiliate

import com.meltatec.feature.ably.domain.dto.affiliate.AffiliateGoodsDetail

data class ResponseAffiliateGoods(
    val isAffiliateMember: Boolean,
    val isCampaignMember: Boolean,
    val expectedReward: Int,
    val floatingTitle: String?,
    val logging: Map<String, Any>?,
) {
    /**
     * Copies each field one to one, so a null floatingTitle or logging stays null.
     */
    fun toEntity() =
        AffiliateGoodsDetail(
            isAffiliateMember = isAffiliateMember,
            isCampaignMember = isCampaignMember,
            expectedReward = expectedReward,
            floatingTitle = floatingTitle,
            logging = logging,
        )
}
