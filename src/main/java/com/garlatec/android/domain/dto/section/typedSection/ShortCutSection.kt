/*
 * Describes a list section of ShortCut items, each wrapped in a SimpleSectionItem, with no header
 * or footer.
 */
package com.garlatec.android.domain.dto.section.typedSection

import com.garlatec.android.domain.dto.section.SectionType
import com.garlatec.android.domain.dto.section.sectionItem.SimpleSectionItem
import com.garlatec.android.domain.dto.section.sectionItem.item.ShortCut
import com.google.gson.JsonElement

/**
 * Only sectionType must be passed; itemList defaults to an empty list, and logging and listId
 * default to null.
 */
data class ShortCutSection(
    override val sectionType: SectionType,
    override val itemList: List<SimpleSectionItem<ShortCut>> = listOf(),
    override val logging: Map<String, JsonElement>? = null,
    override val listId: String? = null
) : ListSection<SimpleSectionItem<ShortCut>>
