/*
 * Holds the market home category filter items as one list.
 */
package com.garlatec.android.datasource.dao.filter

import com.garlatec.android.domain.dto.filter.MarketHomeCategoryFilterItem

data class ResponseMarketGoodsCategories(
    val categories: List<MarketHomeCategoryFilterItem>
)
