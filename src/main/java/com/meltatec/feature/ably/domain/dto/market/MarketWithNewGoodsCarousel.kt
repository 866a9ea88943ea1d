/*
 * Pairs an ordered list of MarketWithNewGoods with a listId string.
 */
package com.meltatec.feature.ably.domain.dto.market

data class MarketWithNewGoodsCarousel(
    val markets: List<MarketWithNewGoods>,
    val listId: String
)
