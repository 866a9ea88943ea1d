/*
 * Wraps a list of contents, each held in a simple section item typed to Content.
 */
package com.meltatec.feature.ably.data.dao.promotion

import com.meltatec.feature.ably.domain.dto.content.Content
import com.meltatec.feature.ably.domain.dto.section.sectionItem.SimpleSectionItem

data class ResponseContentList(
    val contents: List<SimpleSectionItem<Content>>
)
