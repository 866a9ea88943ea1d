/*
 * Describes a filter by type and name, with nullable default and selected values and an optional
 * list of sorting options.
 */
package com.garlatec.android.domain.dto.section.sectionItem.item

data class Filter(
    val type: String,
    val name: String,
    val defaultValue: String?,
    val selectedValue: String?,
    val sortingList: List<FilterItem>?
)
