/*
 * Holds a filter section as a ListSection of SimpleSectionItem<Filter>; only sectionType is
 * required, and the other properties default to an empty list and nulls.
 */
package com.garlatec.android.domain.dto.section.typedSection

import com.garlatec.android.domain.dto.section.SectionType
import com.garlatec.android.domain.dto.section.sectionItem.SimpleSectionItem
import com.garlatec.android.domain.dto.section.sectionItem.item.Filter
import com.google.gson.JsonElement

data class FilterSection(
    override val sectionType: SectionType,
    override val itemList: List<SimpleSectionItem<Filter>> = listOf(),
    override val logging: Map<String, JsonElement>? = null,
    override val listId: String? = null
) : ListSection<SimpleSectionItem<Filter>>
