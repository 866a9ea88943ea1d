/*
 * Bundles an exhibition with its sections, nullable list and sorting strings, and related
 * contents.
 */
package com.garlatec.android.domain.dto.promotion

import com.garlatec.android.domain.dto.Exhibition
import com.garlatec.android.domain.dto.content.Content
import com.garlatec.android.domain.dto.section.sectionItem.SimpleSectionItem

/**
 * Only relatedContents has a default, an empty list, so every other field must be passed.
 */
data class EventDetail(
    val event: Exhibition,
    val listId: String?,
    val listParams: String?,
    val sections: List<EventDetailSection>,
    val sortingType: String?,
    val relatedContents: List<SimpleSectionItem<Content>> = listOf()
)
