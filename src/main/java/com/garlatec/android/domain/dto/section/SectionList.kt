/*
 * Holds one page of sections; nextToken, title and order are optional.
 */
package com.garlatec.android.domain.dto.section

data class SectionList(
    val components: List<Section> = emptyList(),
    val nextToken: String? = null,
    val title: String? = null,
    val order: String? = null
)
