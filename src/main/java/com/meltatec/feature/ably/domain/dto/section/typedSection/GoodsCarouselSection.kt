/*
 * Describes a goods section that is both a ListSection of GoodsSectionItem and a Header carrying
 * an optional Title.
 */
package com.meltatec.feature.ably.domain.dto.section.typedSection

import com.meltatec.feature.ably.domain.dto.section.SectionType
import com.meltatec.feature.ably.domain.dto.section.header.Header
import com.meltatec.feature.ably.domain.dto.section.header.Title
import com.meltatec.feature.ably.domain.dto.section.sectionItem.GoodsSectionItem

/**
 * Adds a nullable deepLink and a nullable showMoreGoods flag; every field except sectionType
 * defaults to empty or null.
 */
data class GoodsCarouselSection(
    override val sectionType: SectionType,
    override val itemList: List<GoodsSectionItem> = listOf(),
    override val logging: Map<String, Map<String, Any>>? = null,
    override val header: Title? = null,
    val deepLink: String? = null,
    val showMoreGoods: Boolean? = null,
    override val listId: String? = null
) : ListSection<GoodsSectionItem>,
    Header<Title>
