/*
 * Combines the color, height-age, price and style sections with an overall total count.
 */
package com.garlatec.android.domain.dto.filter

data class GoodsFilterOptions(
    val colorFilter: FilterColorSection,
    val heightAgeFilter: FilterHeightAgeSection,
    val priceFilter: FilterPriceSection,
    val styleFilter: FilterStyleSection,
    val totalCount:Int
)
