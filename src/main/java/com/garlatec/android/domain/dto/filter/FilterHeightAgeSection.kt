/*
 * Groups one FilterGraph for height with the age, fit and length option groups.
 */
package com.garlatec.android.domain.dto.filter

data class FilterHeightAgeSection(
    val height: FilterGraph,
    val age: FilterOptionGroup,
    val fit: FilterOptionGroup,
    val length: FilterOptionGroup
)
