/*
 * Wraps content items, each inside a simple section item, as one response.
 */
package com.garlatec.android.datasource.dao.promotion

import com.garlatec.android.domain.dto.content.Content
import com.garlatec.android.domain.dto.section.sectionItem.SimpleSectionItem

data class ResponseContentList(
    val contents: List<SimpleSectionItem<Content>>
)
