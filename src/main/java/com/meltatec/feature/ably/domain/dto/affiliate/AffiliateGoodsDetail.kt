package com.meltatec.feature.ably.domain.dto.affiliate

/**
 * 제휴 마케팅 상품 상세 데이터
 */
data class AffiliateGoodsDetail(
    val isAffiliateMember: Boolean,
    val isCampaignMember: Boolean,
    val expectedReward: Int,
    val floatingTitle: String?,
    val logging: Map<String, Any>?
)
