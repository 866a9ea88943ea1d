/*
 * Describes a grid-shaped component whose items are a list of rows, with an optional LoggableItem
 * header, body and footer. mergeLogging builds a new copy and passes the shared logging to every
 * part.
 */
package com.garlatec.android.domain.dto.component

import com.garlatec.android.domain.entity.logging.LoggableItem

data class SquareComponent<Header : Any, Body : Any, Footer : Any, Item : Any>(
    override val componentId: Long,
    override val type: ComponentType,

    override val header: LoggableItem<Header>?,

    val body: LoggableItem<Body>?,
    override val footer: LoggableItem<Footer>?,
    val itemList: List<List<LoggableItem<Item>>>

) : Component<Header, Body, Footer, Item> {
    override fun mergeLogging(componentId: Long, type: ComponentType, sharedLogging: Map<String, Any>): Component<*, *, *, *> {
        return SquareComponent(
            componentId = componentId,
            type = type,
            header = header?.mergeLogging(sharedLogging),
            body = body?.mergeLogging(sharedLogging),
            footer = footer?.mergeLogging(sharedLogging),
            itemList = itemList.map {
                // Each row goes through the list mergeLogging extension, and map keeps the row
                // count, so 3 rows in give 3 rows out.
                it.mergeLogging(sharedLogging)
            }
        )
    }

}
