/*
 * Models a component that lists market entries, each holding a market and goods; mergeLogging
 * returns a copy with the shared logging pushed into the header, body, footer and each entry.
 */
package com.meltatec.feature.ably.domain.dto.component

import com.meltatec.feature.ably.domain.dto.component.item.FrequentlyMarket
import com.meltatec.util.entity.logging.LoggableItem
import com.meltatec.util.entity.logging.Logging

data class FrequentlyMarketComponent<Header, Body, Footer, Item>(
    override val componentId: Long,
    override val type: ComponentType,
    override val header: LoggableItem<Header>?,
    val body: LoggableItem<Body>?,
    override val footer: LoggableItem<Footer>?,
    val itemList: List<LoggableItem<FrequentlyMarket>>,
) : Component<Header, Body, Footer, Item> {
    override fun mergeLogging(componentId: Long, type: ComponentType, sharedLogging: Logging): Component<*, *, *, *> {
        val headerWithMergedLogging = header?.mergeLogging(sharedLogging)
        val bodyWithMergedLogging = body?.mergeLogging(sharedLogging)
        val footerWithMergedLogging = footer?.mergeLogging(sharedLogging)
        val itemListWithMergedLogging = itemList.map {
            // Each entry's own logging is combined with the shared one through plus, and that
            // combined result, not sharedLogging alone, goes to the entry and to both its market
            // and its goods.
            val mergedLogging = sharedLogging.plus(it.logging)
            LoggableItem(
                logging = mergedLogging,
                item = it.item.copy(
                    market = it.item.market.mergeLogging(mergedLogging),
                    goods = it.item.goods.mergeLogging(mergedLogging)
                )
            )
        }

        // This type has no logging field of its own, so the copy replaces only the id, the type
        // and the merged parts.
        return this.copy(
            componentId = componentId,
            type = type,
            header = headerWithMergedLogging,
            body = bodyWithMergedLogging,
            footer = footerWithMergedLogging,
            itemList = itemListWithMergedLogging
        )
    }
}
