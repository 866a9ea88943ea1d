/*
 * One page of markets with paging fields, convertible into the domain MarketList.
 */
package com.garlatec.android.datasource.dao

import com.garlatec.android.domain.dto.Market
import com.garlatec.android.domain.dto.Meta
import com.garlatec.android.domain.dto.market.MarketList

data class ResponseMarketList(
    val markets: List<Market> = emptyList(),
    val listId: String? = null,
    val meta: Meta? = null,
    val total: Int = 0,
    val nextToken: String? = null
) {
    /**
     * Passes markets, listId, total and nextToken positionally, in that order; meta is not carried
     * into the MarketList.
     */
    fun toMarketList(): MarketList<Market> = MarketList(markets, listId, total, nextToken)
}
