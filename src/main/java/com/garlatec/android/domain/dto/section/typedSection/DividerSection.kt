/*
 * Holds a divider section as a ListSection of SimpleSectionItem<Divider>; only sectionType is
 * required, and the other properties default to an empty list and nulls.
 */
package com.garlatec.android.domain.dto.section.typedSection

import com.garlatec.android.domain.dto.section.SectionType
import com.garlatec.android.domain.dto.section.sectionItem.SimpleSectionItem
import com.garlatec.android.domain.dto.section.sectionItem.item.Divider
import com.google.gson.JsonElement

data class DividerSection(
    override val sectionType: SectionType,
    override val itemList: List<SimpleSectionItem<Divider>> = listOf(),
    override val logging: Map<String, JsonElement>? = null,
    override val listId: String? = null
) : ListSection<SimpleSectionItem<Divider>>
