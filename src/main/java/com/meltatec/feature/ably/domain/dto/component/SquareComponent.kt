/*
 * Holds a component whose items form rows of loggable wrappers; mergeLogging returns a copy with
 * the given id and type and the shared logging merged into each non-null part.
 */
package com.meltatec.feature.ably.domain.dto.component

import com.meltatec.util.entity.logging.LoggableItem
import com.meltatec.util.entity.logging.Logging

data class SquareComponent<Header, Body, Footer, Item>(
    override val componentId: Long,
    override val type: ComponentType,
    override val header: LoggableItem<Header>?,
    val body: LoggableItem<Body>?,
    override val footer: LoggableItem<Footer>?,
    val itemList: List<List<LoggableItem<Item>>>
) : Component<Header, Body, Footer, Item> {

    override fun mergeLogging(
        componentId: Long,
        type: ComponentType,
        sharedLogging: Logging
    ): Component<*, *, *, *> {
        // No logging field of its own exists here, so the shared logging lives only in the parts.
        return copy(
            componentId = componentId,
            type = type,
            header = header?.mergeLogging(sharedLogging),
            body = body?.mergeLogging(sharedLogging),
            footer = footer?.mergeLogging(sharedLogging),
            itemList = itemList.map { it.mergeLogging(sharedLogging) }
        )
    }
}
