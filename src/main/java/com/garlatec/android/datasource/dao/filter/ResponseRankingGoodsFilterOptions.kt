/*
 * Groups the age tag options with the category filter options, each kept as its own list.
 */
package com.garlatec.android.datasource.dao.filter

import com.meltatec.feature.ably.domain.dto.AgeTag
import com.garlatec.android.domain.dto.filter.CategoryFilterItem

data class ResponseRankingGoodsFilterOptions(
    val ages: List<AgeTag>,
    val categoryOptions: List<CategoryFilterItem>
)
