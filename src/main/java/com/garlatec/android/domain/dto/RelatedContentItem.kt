/*
 * Wraps a list of Content items, each held in a SimpleSectionItem, as one related-content entry.
 */
package com.garlatec.android.domain.dto

import com.garlatec.android.domain.dto.content.Content
import com.garlatec.android.domain.dto.section.sectionItem.SimpleSectionItem

data class RelatedContentItem(
    val contents: List<SimpleSectionItem<Content>>
)
