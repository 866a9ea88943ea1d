/*
 * Wraps the list of market category filter items in one response.
 */
package com.meltatec.feature.ably.data.dao.filter

import com.meltatec.feature.ably.domain.dto.filter.MarketHomeCategoryFilterItem

data class ResponseMarketGoodsCategories(
    val categories: List<MarketHomeCategoryFilterItem>,
)
