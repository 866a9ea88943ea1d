/*
 * Pairs a name with a value, and Filter keeps a list of these as sortingList.
 */
package com.garlatec.android.domain.dto.section.sectionItem.item

data class FilterItem(
    val name: String,
    val value: String,
)
