/*
 * Holds GoodsSectionItem entries with an optional Title header; like GoodsCarouselSection but
 * without deepLink, and only sectionType lacks a default.
 */
package com.garlatec.android.domain.dto.section.typedSection

import com.garlatec.android.domain.dto.section.SectionType
import com.garlatec.android.domain.dto.section.header.Header
import com.garlatec.android.domain.dto.section.header.Title
import com.garlatec.android.domain.dto.section.sectionItem.GoodsSectionItem
import com.google.gson.JsonElement

data class GoodsListSection(
    override val sectionType: SectionType,
    override val itemList: List<GoodsSectionItem> = listOf(),
    override val logging: Map<String, JsonElement>? = null,
    override val header: Title? = null,
    override val listId: String? = null
) : ListSection<GoodsSectionItem>,
    Header<Title>
