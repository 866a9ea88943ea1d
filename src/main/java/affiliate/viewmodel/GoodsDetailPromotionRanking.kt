/*
 * Holds promotion ranking display data; the defaults mean no thumbnail labels, no bottom banner
 * and hidesSellCountNudge off.
 */
package affiliate.viewmodel

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail

data class GoodsDetailPromotionRanking(
    val thumbnailLabels: List<GoodsDetail.NudgeLabel> = emptyList(),
    val bottomBanner: GoodsDetail.PromotionRankingBanner? = null,
    val hidesSellCountNudge: Boolean = false,
)
