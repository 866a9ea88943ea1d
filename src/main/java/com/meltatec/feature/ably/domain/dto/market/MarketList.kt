/*
 * Carries a list of markets with an optional list id, a total defaulting to zero and a nullable
 * next token.
 */
package com.meltatec.feature.ably.domain.dto.market

data class MarketList<T>(
    val markets: List<T>,
    val listId: String?,
    val total: Int = 0,
    val nextToken: String? = null
)
