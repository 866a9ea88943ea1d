/*
 * Wraps a generic list with a nullable list id, a total that defaults to 0 and a nullable token.
 */
package com.garlatec.android.domain.dto.market

data class MarketList<T>(
    val markets: List<T>,
    val listId: String?,
    val total: Int = 0,
    val nextToken: String? = null,
)
