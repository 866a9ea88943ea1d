package com.meltatec.feature.ably.data.dao.goods

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail

/** The promotion ranking banner of the goods detail response. */
data class ResponsePromotionRankingBanner(
    val image: GoodsDetail.LabelImage?,
    val text: String,
) {
    fun toEntity(): GoodsDetail.PromotionRankingBanner = GoodsDetail.PromotionRankingBanner(image = image, text = text)
}
