/*
 * Bundles market new-goods summaries with a list id string.
 */
package com.meltatec.feature.commerce.domain.dto.market

data class MarketWithNewGoodsCarousel(
    val markets: List<MarketWithNewGoods>,
    val listId: String
)
