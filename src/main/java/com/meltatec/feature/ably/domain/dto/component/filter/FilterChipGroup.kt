/*
 * Holds a list of chip groups with an optional sequence, an optional divider flag, a refresh flag
 * and an optional applied query map.
 */
package com.meltatec.feature.ably.domain.dto.component.filter

data class FilterChipGroup(
    val sequence: Int?,
    val refreshable: Boolean,
    val hasDivider: Boolean?,
    val chipList: List<FilterSingleGroup>,
    val appliedQuery: Map<String, Any>?
)
