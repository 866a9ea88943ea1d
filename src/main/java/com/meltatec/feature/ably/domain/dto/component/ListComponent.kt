/*
 * Holds a generic list component whose items are LoggableItem values of the Item type, alongside
 * its own logging and an optional header, body and footer. mergeLogging returns a new copy with
 * the given id and type, with sharedLogging applied to the component and to each part that is
 * present.
 */
package com.meltatec.feature.ably.domain.dto.component

import com.meltatec.util.entity.logging.LoggableItem
import com.meltatec.util.entity.logging.Logging

internal data class ListComponent<Header, Body, Footer, Item>(
    override val componentId: Long,
    override val type: ComponentType,
    val logging: Logging,
    override val header: LoggableItem<Header>?,
    val body: LoggableItem<Body>?,
    override val footer: LoggableItem<Footer>?,
    val itemList: List<LoggableItem<Item>>,
) : Component<Header, Body, Footer, Item> {
    override fun mergeLogging(
        componentId: Long,
        type: ComponentType,
        sharedLogging: Logging
    ): Component<*, *, *, *> {
        // Unlike the goods variant, itemList needs no cast here, because its element type already
        // follows Item.
        return copy(
            componentId = componentId,
            type = type,
            logging = sharedLogging,
            header = header?.mergeLogging(sharedLogging),
            body = body?.mergeLogging(sharedLogging),
            footer = footer?.mergeLogging(sharedLogging),
            itemList = itemList.mergeLogging(sharedLogging)
        )
    }
}
