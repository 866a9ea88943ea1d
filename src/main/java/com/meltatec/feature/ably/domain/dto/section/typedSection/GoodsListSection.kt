/*
 * Describes a goods section that is a ListSection of GoodsSectionItem and a Header with an
 * optional Title.
 */
package com.meltatec.feature.ably.domain.dto.section.typedSection

import com.meltatec.feature.ably.domain.dto.section.SectionType
import com.meltatec.feature.ably.domain.dto.section.header.Header
import com.meltatec.feature.ably.domain.dto.section.header.Title
import com.meltatec.feature.ably.domain.dto.section.sectionItem.GoodsSectionItem

/**
 * Only sectionType is required; items default to an empty list and the rest to null.
 */
data class GoodsListSection(
    override val sectionType: SectionType,
    override val itemList: List<GoodsSectionItem> = listOf(),
    override val logging: Map<String, Map<String, Any>>? = null,
    override val header: Title? = null,
    override val listId: String? = null
) : ListSection<GoodsSectionItem>,
    Header<Title>
