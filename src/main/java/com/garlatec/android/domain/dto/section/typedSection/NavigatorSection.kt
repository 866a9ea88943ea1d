/*
 * Describes a section of Navigator items with an optional Title header. It adds a deepLink and a
 * sticky flag that ListSection and Header do not declare.
 */
package com.garlatec.android.domain.dto.section.typedSection

import com.garlatec.android.domain.dto.section.SectionType
import com.garlatec.android.domain.dto.section.header.Header
import com.garlatec.android.domain.dto.section.header.Title
import com.garlatec.android.domain.dto.section.sectionItem.SimpleSectionItem
import com.garlatec.android.domain.dto.section.sectionItem.item.Navigator
import com.google.gson.JsonElement

/**
 * deepLink has no default, so every caller must pass it, even as null; sticky defaults to false.
 */
data class NavigatorSection(
    override val sectionType: SectionType,
    override val itemList: List<SimpleSectionItem<Navigator>> = emptyList(),
    override val logging: Map<String, JsonElement>? = null,
    override val header: Title? = null,
    val deepLink: String?,
    val sticky: Boolean = false,
    override val listId: String? = null,
) : ListSection<SimpleSectionItem<Navigator>>, Header<Title>
