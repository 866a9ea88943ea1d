/*
 * Bundles age tags, FilterStyle entries and Category options into one set of filter choices.
 */
package com.meltatec.feature.ably.domain.dto.filter

import com.meltatec.feature.ably.domain.dto.AgeTag
import com.meltatec.feature.commerce.domain.dto.Category

data class MarketFilterOption(
    val ages: List<AgeTag>,
    val styles: List<FilterStyle>,
    val categoryOptions: List<Category>,
)
