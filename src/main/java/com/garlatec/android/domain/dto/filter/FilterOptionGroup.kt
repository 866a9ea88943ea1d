/*
 * A named list of FilterOption entries with an optional description.
 */
package com.garlatec.android.domain.dto.filter

data class FilterOptionGroup(
    val name:String,
    val description: String?,
    val options: List<FilterOption>
)
