/*
 * Models a list component with an optional header, body and footer plus a list of items;
 * mergeLogging rebuilds it as a copy in which the shared logging is pushed into every part that
 * can take it.
 */
package com.meltatec.feature.ably.domain.dto.component

import com.meltatec.util.entity.logging.LoggableItem
import com.meltatec.util.entity.logging.Logging
import com.meltatec.util.entity.logging.Mergeable

data class FlatListFlexibleComponent<Header, Body : Mergeable<Body>, Footer, Item>(
    override val componentId: Long,
    override val type: ComponentType,
    val logging: Logging,
    override val header: LoggableItem<Header>?,
    val body: Body?,
    override val footer: LoggableItem<Footer>?,
    val itemList: List<Item>,
) : Component<Header, Body, Footer, Item> {

    /**
     * Returns a new instance rather than changing this one; the componentId and type passed in
     * replace the current ones.
     */
    override fun mergeLogging(componentId: Long, type: ComponentType, sharedLogging: Logging): Component<*, *, *, *> {
        val headerWithMergedLogging = header?.mergeLogging(sharedLogging)
        val bodyWithMergedLogging = body?.mergeLogging(sharedLogging)
        val footerWithMergedLogging = footer?.mergeLogging(sharedLogging)
        val itemListWithMergedLogging = itemList.map {
            // Items that do not implement Mergeable are kept as they are; merged items are cast
            // back to Item so the list keeps its element type.
            if (it is Mergeable<*>) {
                @Suppress("UNCHECKED_CAST")
                (it as Mergeable<Item>).mergeLogging(sharedLogging) as Item
            } else {
                it
            }
        }

        return this.copy(
            componentId = componentId,
            type = type,
            logging = sharedLogging,
            header = headerWithMergedLogging,
            body = bodyWithMergedLogging,
            footer = footerWithMergedLogging,
            itemList = itemListWithMergedLogging
        )
    }
}
