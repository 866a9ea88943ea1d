/*
 * Works like the list component, but its body is a Mergeable value held directly instead of inside
 * a LoggableItem, and it carries its own logging map. mergeLogging returns a new copy whose parts
 * each receive the shared logging.
 */
package com.garlatec.android.domain.dto.component

import com.garlatec.android.domain.entity.logging.LoggableItem
import com.garlatec.android.domain.entity.logging.Mergeable

data class ListFlexibleComponent<Header : Any, Body : Mergeable<Body>, Footer : Any, Item : Any>(
    override val componentId: Long,
    override val type: ComponentType,

    val logging: Map<String, Any>,

    override val header: LoggableItem<Header>?,
    val body: Body?,
    override val footer: LoggableItem<Footer>?,

    val itemList: List<LoggableItem<Item>>
) : Component<Header, Body, Footer, Item> {
    override fun mergeLogging(componentId: Long, type: ComponentType, sharedLogging: Map<String, Any>): Component<*, *, *, *> {
        // The logging field is set to sharedLogging itself, so this instance's own logging is not
        // carried into the result.
        return ListFlexibleComponent(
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
