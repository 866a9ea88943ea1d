/*
 * Holds a market list response whose fields all have defaults, and converts it to the domain
 * MarketList.
 */
package com.meltatec.feature.ably.data.dao

import com.meltatec.feature.ably.domain.dto.MarketStandard
import com.meltatec.feature.ably.domain.dto.Meta
import com.meltatec.feature.ably.domain.dto.market.MarketList
import com.google.gson.annotations.SerializedName

data class ResponseMarketList(
    val markets: List<MarketStandard> = emptyList(),
    val listId: String? = null,
    val meta: Meta? = null,
    @SerializedName(value = "total", alternate = ["total_count"]) val total: Int = 0,
    val nextToken: String? = null,
) {
    /**
     * Passes markets, listId, total and nextToken in that order; meta is dropped.
     */
    fun toMarketList(): MarketList<MarketStandard> {
        return MarketList(markets, listId, total, nextToken)
    }
}
