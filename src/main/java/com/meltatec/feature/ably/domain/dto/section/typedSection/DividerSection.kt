/*
 * Describes a list section of Divider items, usable wherever a ListSection is expected.
 */
package com.meltatec.feature.ably.domain.dto.section.typedSection

import com.meltatec.feature.ably.domain.dto.section.SectionType
import com.meltatec.feature.ably.domain.dto.section.sectionItem.SimpleSectionItem
import com.garlatec.android.domain.dto.section.sectionItem.item.Divider

/**
 * Only sectionType is required; the item list defaults to empty, and logging and listId default to
 * null.
 */
data class DividerSection(
    override val sectionType: SectionType,
    override val itemList: List<SimpleSectionItem<Divider>> = listOf(),
    override val logging: Map<String, Map<String, Any>>? = null,
    override val listId: String? = null
) : ListSection<SimpleSectionItem<Divider>>
