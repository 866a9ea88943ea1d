/*
 * Holds a list-style component with an optional header, body and footer and a flat item list, each
 * wrapped in LoggableItem. mergeLogging builds a new component and passes the shared logging to
 * every part, leaving this instance unchanged.
 */
package com.garlatec.android.domain.dto.component

import com.garlatec.android.domain.entity.logging.LoggableItem

data class ListComponent<Header : Any, Body : Any, Footer : Any, Item : Any>(
    override val componentId: Long,
    override val type: ComponentType,

    override val header: LoggableItem<Header>?,
    val body: LoggableItem<Body>?,
    override val footer: LoggableItem<Footer>?,

    val itemList: List<LoggableItem<Item>>
) : Component<Header, Body, Footer, Item> {
    /**
     * The result takes its id and type from the arguments, not from this instance, and a null
     * header, body or footer stays null.
     */
    override fun mergeLogging(componentId: Long, type: ComponentType, sharedLogging: Map<String, Any>): Component<*, *, *, *> {
        return ListComponent(
            componentId = componentId,
            type = type,
            header = header?.mergeLogging(sharedLogging),
            body = body?.mergeLogging(sharedLogging),
            footer = footer?.mergeLogging(sharedLogging),
            itemList = itemList.mergeLogging(sharedLogging)
        )
    }
}
