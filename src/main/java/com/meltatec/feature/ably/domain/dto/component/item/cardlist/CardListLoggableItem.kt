/*
 * Card list entry whose item carries logging; unlike the raw entry, its type is never null.
 */
package com.meltatec.feature.ably.domain.dto.component.item.cardlist

import com.meltatec.util.entity.logging.LoggableItem
import com.meltatec.util.entity.logging.Logging
import com.meltatec.util.entity.logging.Mergeable

data class CardListLoggableItem(
    override val type: CardListItemType,
    val itemEntity: LoggableItem<*>,
) : Mergeable<CardListLoggableItem>, CardListItem {
    /**
     * Builds a copy whose item is the result of merging the shared logging into it; the type is
     * carried over as is.
     */
    override fun mergeLogging(sharedLogging: Logging): CardListLoggableItem {
        return copy(
            itemEntity = this.itemEntity.mergeLogging(sharedLogging)
        )
    }
}
