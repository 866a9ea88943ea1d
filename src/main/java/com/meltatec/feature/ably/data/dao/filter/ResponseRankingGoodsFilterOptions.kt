/*
 * Holds the age tags and category items offered as filter options for ranked goods.
 */
package com.meltatec.feature.ably.data.dao.filter

import com.meltatec.feature.ably.domain.dto.AgeTag
import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem

data class ResponseRankingGoodsFilterOptions(
    val ages: List<AgeTag>,
    val categoryOptions: List<CategoryFilterItem>
)
