/*
 * Immutable holder for a goods detail's prices, discount groups and logging, with an optional top
 * nudging block.
 */
package com.meltatec.feature.ably.domain.dto.goods.discount

import com.meltatec.util.entity.logging.Logging
import java.util.Date

data class GoodsDetailDiscount(
    val salePrice: Long,
    val displayConsumer: Long,
    val topNudging: TopNudging?, // 상단 노징 정보
    val logging: Logging,
    val discountGroups: List<GoodsDetailDiscountGroup>
) {
    /**
     * Both fields are nullable, so either may be absent.
     */
    data class TopNudging(
        val title: String?,
        val finishedAt: Date?
    )
}
