/*
 * Holds a list of Section components with paging and display metadata. Every field has a default,
 * so an empty instance has no components and only null metadata.
 */
package com.meltatec.feature.ably.domain.dto.section

data class SectionList(
    val components: List<Section> = emptyList(),
    val nextToken: String? = null,
    val title: String? = null,
    val order: String? = null,
    val totalCount: Int? = null,
    val toggleType: String? = null,
    val listId: String? = null,
    val emptyViewDeeplink: String? = null,
    val hasShakGoods: Boolean? = null,
    val hasTodayGoods: Boolean? = null
)
