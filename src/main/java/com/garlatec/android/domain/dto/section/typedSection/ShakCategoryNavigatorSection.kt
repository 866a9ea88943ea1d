/*
 * Describes a section of Navigator items that implements ListSection, Header and Footer. It
 * carries an optional Title header, an optional WhiteSpace footer and its own deepLink.
 */
package com.garlatec.android.domain.dto.section.typedSection

import com.garlatec.android.domain.dto.section.SectionType
import com.garlatec.android.domain.dto.section.footer.Footer
import com.garlatec.android.domain.dto.section.footer.WhiteSpace
import com.garlatec.android.domain.dto.section.header.Header
import com.garlatec.android.domain.dto.section.header.Title
import com.garlatec.android.domain.dto.section.sectionItem.SimpleSectionItem
import com.garlatec.android.domain.dto.section.sectionItem.item.Navigator
import com.google.gson.JsonElement

/**
 * Unlike NavigatorSection, logging, footer and listId have no defaults, so callers must pass each
 * one explicitly, even when it is null.
 */
data class ShakCategoryNavigatorSection(
    override val sectionType: SectionType,
    override val itemList: List<SimpleSectionItem<Navigator>> = emptyList(),
    override val logging: Map<String, JsonElement>?,
    override val header: Title? = null,
    override val footer: WhiteSpace?,
    override val listId: String?,
    val deepLink: String? = null,
) : ListSection<SimpleSectionItem<Navigator>>, Header<Title>, Footer<WhiteSpace>
