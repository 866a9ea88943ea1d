/*
 * Groups the age tags, filter styles and categories offered as market filter choices.
 */
package com.garlatec.android.domain.dto.filter

import com.meltatec.feature.ably.domain.dto.AgeTag
import com.garlatec.android.domain.dto.Category

data class MarketFilterOption(
    val ages: List<AgeTag>,
    val styles: List<FilterStyle>,
    val categoryOptions: List<Category>,
)
