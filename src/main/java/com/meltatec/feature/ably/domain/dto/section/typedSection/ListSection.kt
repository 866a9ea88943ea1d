/*
 * Combines TypedSection and LegacySectionAblyOnlyLoggable with an item list and an optional
 * listId.
 */
package com.meltatec.feature.ably.domain.dto.section.typedSection

import com.meltatec.feature.ably.domain.dto.section.TypedSection
import com.meltatec.feature.ably.domain.dto.section.logging.LegacySectionAblyOnlyLoggable

interface ListSection<Item> : TypedSection, LegacySectionAblyOnlyLoggable {
    /**
     * Non-null; the implementations shown default it to an empty list.
     */
    val itemList: List<Item>
    val listId: String?
}
