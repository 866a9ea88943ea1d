package com.meltatec.feature.ably.domain.entity.market

import com.meltatec.feature.ably.domain.dto.MarketTrophy

/**
 * Only the ratio and garneRixBroadcastSno have defaults; nullable fields still need explicit
 * arguments.
 */
data class GoodsDetailMarket(
    val sno: Long,
    val isFavorite: Boolean,
    val score: Score,
    val purchasingSatisfactionRatio: Float = 0F,
    val trophies: List<MarketTrophy>?,
    val vacation: Vacation?,
    val estimatedDeliveryDays: Int?,
    val calvaNoProfileSno: Long?,
    val garneRixBroadcastSno: Long? = null,
) {
    data class Score(
        val favoritesCount: Int
    )

    /**
     * restartAt stays a raw String, not parsed here.
     */
    data class Vacation(
        val restartAt: String
    )
}
