/*
 * Pairs a title and a market list with a listId that may be null.
 */
package com.garlatec.android.datasource.dao.department

import com.garlatec.android.domain.dto.Market

data class ResponseBrandMarketList(
    val title: String,
    val markets: List<Market>,
    val listId: String?
)
