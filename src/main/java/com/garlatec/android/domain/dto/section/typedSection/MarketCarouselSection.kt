/*
 * Describes a section of Market items, each wrapped in SimpleSectionItem. It types ListSection and
 * Header so that the header can only be a Title.
 */
package com.garlatec.android.domain.dto.section.typedSection

import com.garlatec.android.domain.dto.Market
import com.garlatec.android.domain.dto.section.SectionType
import com.garlatec.android.domain.dto.section.header.Header
import com.garlatec.android.domain.dto.section.header.Title
import com.garlatec.android.domain.dto.section.sectionItem.SimpleSectionItem
import com.google.gson.JsonElement

/**
 * Only sectionType is required. The other fields default to an empty list or to null.
 */
data class MarketCarouselSection(
    override val sectionType: SectionType,
    override val itemList: List<SimpleSectionItem<Market>> = emptyList(),
    override val logging: Map<String, JsonElement>? = null,
    override val header: Title? = null,
    override val listId: String? = null,
) : ListSection<SimpleSectionItem<Market>>, Header<Title>
