/*
 * Holds the goods-detail response and converts it into the domain GoodsDetail. Most fields pass
 * through unchanged. ablyPay, deliveryArrivalInfo, nudgeLabels and promotionRankingBanner are
 * converted through their own toEntity methods.
 */
package com.meltatec.feature.ably.data.dao.goods

import com.meltatec.feature.ably.domain.dto.DeliveryMessage
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailAffiliate
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailTimeSaleBanner
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoChip
import com.meltatec.util.entity.logging.Logging

/**
 * Only goods and tabs are required; every other field may be null.
 */
data class ResponseGoodsDetail(
    val goods: GoodsDetail.Goods,
    val tabs: List<GoodsDetail.Tab>,
    val chips: List<SelreNoChip>?,
    val logging: Logging?,
    val timeSaleBanner: GoodsDetailTimeSaleBanner?,
    val ablyPay: ResponseGoodsAblyPayBenefit?,
    val affiliate: GoodsDetailAffiliate?,
    val productInfoProvisionNotice: GoodsDetail.ProductInfoProvisionNotice?,
    val componentVisibility: GoodsDetail.ComponentVisibility?,
    val storeCategoryIcon: GoodsDetail.StoreCategoryIcon?,
    val deliveryMessage: DeliveryMessage?,
    val deliveryBanner: GoodsDetail.DeliveryBanner?,
    val categoryRanking: GoodsDetail.CategoryRanking?,
    val deliveryArrivalInfo: ResponseDeliveryArrivalInfo?,
    val nudgeLabels: List<ResponseNudgeLabel>?,
    val promotionRankingBanner: ResponsePromotionRankingBanner?,
) {
    /**
     * Arguments are passed by position, so their order must match GoodsDetail's constructor. A
     * null chips or nudgeLabels list becomes an empty list. Nudge labels whose toEntity returns
     * null are dropped, so three labels with one unconvertible give two.
     */
    fun toEntity(): GoodsDetail = GoodsDetail(
        goods,
        tabs,
        chips.orEmpty(),
        logging,
        timeSaleBanner,
        ablyPay?.toEntity(),
        affiliate,
        productInfoProvisionNotice,
        componentVisibility,
        storeCategoryIcon,
        deliveryMessage,
        deliveryBanner,
        categoryRanking,
        deliveryArrivalInfo?.toEntity(),
        nudgeLabels.orEmpty()
            .mapNotNull(ResponseNudgeLabel::toEntity),
        promotionRankingBanner?.toEntity(),
    )
}
