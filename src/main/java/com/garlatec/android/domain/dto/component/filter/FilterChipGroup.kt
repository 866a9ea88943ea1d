/*
 * Immutable chip group with a refresh flag, its single entries and an optional applied query map.
 */
package com.garlatec.android.domain.dto.component.filter

data class FilterChipGroup(
    val refreshable: Boolean,
    val chipList: List<FilterSingleGroup>,
    val appliedQuery: Map<String, Any>?,
)
