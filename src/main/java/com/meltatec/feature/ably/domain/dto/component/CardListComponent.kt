/*
 * Models a card list component with optional header, body and footer plus an item list, and
 * rebuilds it with one shared logging value pushed into each part that supports merging.
 */
package com.meltatec.feature.ably.domain.dto.component

import com.meltatec.feature.ably.domain.dto.component.item.cardlist.CardListItem
import com.meltatec.util.entity.logging.LoggableItem
import com.meltatec.util.entity.logging.Logging
import com.meltatec.util.entity.logging.Mergeable

data class CardListComponent<Header, Body, Footer, Item: CardListItem>(
    override val componentId: Long,
    override val type: ComponentType,
    val logging: Logging,
    override val header: LoggableItem<Header>?,
    val body: LoggableItem<Body>?,
    override val footer: LoggableItem<Footer>?,
    val itemList: List<Item>,
) : Component<Header, Body, Footer, Item> {

    /**
     * Returns a copy with the given id and type; a header, body or footer that is null stays null.
     */
    override fun mergeLogging(
        componentId: Long,
        type: ComponentType,
        sharedLogging: Logging
    ): Component<*, *, *, *> {
        return this.copy(
            componentId = componentId,
            type = type,
            logging = sharedLogging,
            header = this.header?.mergeLogging(sharedLogging),
            body = this.body?.mergeLogging(sharedLogging),
            footer = this.footer?.mergeLogging(sharedLogging),
            itemList = (this.itemList.map {
                // Items that are not Mergeable are kept unchanged, and the list keeps its order
                // and size.
                if (it is Mergeable<*>) {
                    val mergedLogItem = it.mergeLogging(sharedLogging)
                    // The cast is unchecked because Item is erased at runtime.
                    mergedLogItem as Item
                } else {
                    it
                }
            })
        )
    }

}
