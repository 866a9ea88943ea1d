/*
 * Groups colour options under a single group name.
 */
package com.garlatec.android.domain.dto.filter

data class FilterColorGroup(
    val name: String,
    val options: List<FilterColorOption>
)
