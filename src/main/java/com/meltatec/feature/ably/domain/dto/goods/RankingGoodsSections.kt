/*
 * Bundles the ranking sections as an ordered list with one integer lastUpdatedBefore value.
 */
package com.meltatec.feature.ably.domain.dto.goods

data class RankingGoodsSections(
    val lastUpdatedBefore: Int,
    val sections: List<RankingGoodsSection>
)
