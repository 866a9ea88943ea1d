/*
 * Carries the list of categories offered as options for this filter.
 */
package com.garlatec.android.domain.dto.filter

import com.garlatec.android.domain.dto.Category

data class FavoriteMarketFilterOption(
    val categoryOptions: List<Category>
)
