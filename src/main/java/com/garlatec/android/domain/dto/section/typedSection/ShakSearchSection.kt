/*
 * Describes a list section of ShakSearch items, each wrapped in a SimpleSectionItem, that also
 * carries an optional Title header, an optional WhiteSpace footer and an optional deep link.
 */
package com.garlatec.android.domain.dto.section.typedSection

import com.garlatec.android.domain.dto.section.SectionType
import com.garlatec.android.domain.dto.section.footer.Footer
import com.garlatec.android.domain.dto.section.footer.WhiteSpace
import com.garlatec.android.domain.dto.section.header.Header
import com.garlatec.android.domain.dto.section.header.Title
import com.garlatec.android.domain.dto.section.sectionItem.SimpleSectionItem
import com.garlatec.android.domain.dto.shak.ShakSearch
import com.google.gson.JsonElement

/**
 * Only itemList (empty) and deepLink (null) have defaults; logging, listId, footer and header must
 * be passed, though each may be null.
 */
data class ShakSearchSection(
    override val sectionType: SectionType,
    override val logging: Map<String, JsonElement>?,
    override val itemList: List<SimpleSectionItem<ShakSearch>> = listOf(),
    override val listId: String?,
    override val footer: WhiteSpace?,
    override val header: Title?,
    val deepLink: String? = null
) : ListSection<SimpleSectionItem<ShakSearch>>, Header<Title>, Footer<WhiteSpace>
