/*
 * Holds a component whose header, footer and items are loggable wrappers and whose body merges
 * logging itself; mergeLogging returns a copy with the given id and type and the shared logging
 * pushed into each non-null part.
 */
package com.meltatec.feature.ably.domain.dto.component

import com.meltatec.util.entity.logging.LoggableItem
import com.meltatec.util.entity.logging.Logging
import com.meltatec.util.entity.logging.Mergeable

data class ListFlexibleComponent<Header, Body : Mergeable<Body>, Footer, Item>(
    override val componentId: Long,
    override val type: ComponentType,
    val logging: Logging,
    override val header: LoggableItem<Header>?,
    val body: Body?,
    override val footer: LoggableItem<Footer>?,
    val itemList: List<LoggableItem<Item>>
) : Component<Header, Body, Footer, Item> {

    override fun mergeLogging(
        componentId: Long,
        type: ComponentType,
        sharedLogging: Logging
    ): Component<*, *, *, *> {
        // Null header, body or footer stay null, while the component's own logging field is
        // replaced outright by sharedLogging.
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
