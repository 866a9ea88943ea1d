/*
 * Holds an exhibition with its sections, optional list identifiers and sorting type as one
 * immutable value.
 */
package com.meltatec.feature.ably.domain.dto.promotion

import com.meltatec.feature.ably.domain.dto.Exhibition
import com.meltatec.feature.ably.domain.dto.content.Content
import com.meltatec.feature.ably.domain.dto.section.sectionItem.SimpleSectionItem

/**
 * relatedContents becomes an empty list when the caller omits it.
 */
data class EventDetail(
    val event: Exhibition,
    val listId: String?,
    val listParams: String?,
    val sections: List<EventDetailSection>,
    val sortingType: String?,
    val relatedContents: List<SimpleSectionItem<Content>> = listOf(),
)
