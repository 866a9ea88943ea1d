/*
 * Component whose items are FrequentlyMarket entries. Its mergeLogging returns a copy with the
 * given id and type, passes shared logging into header, body and footer, and layers it under each
 * item's own logging before pushing that combined map into the item's market and goods.
 */
package com.garlatec.android.domain.dto.component

import com.garlatec.android.domain.dto.component.item.FrequentlyMarket
import com.garlatec.android.domain.entity.logging.LoggableItem

data class FrequentlyMarketComponent<Header : Any, Body : Any, Footer : Any, Item : Any>(
    override val componentId: Long,
    override val type: ComponentType,
    override val header: LoggableItem<Header>?,
    val body: LoggableItem<Body>?,
    override val footer: LoggableItem<Footer>?,
    val itemList: List<LoggableItem<FrequentlyMarket>>
) : Component<Header, Body, Footer, Item> {
    /**
     * sharedLogging + item.logging lets item keys win on collisions: shared {a=1,b=2} and item
     * {b=3} give {a=1,b=3}; that combined map, not sharedLogging alone, reaches market and goods.
     * Null header, body or footer stay null.
     */
    override fun mergeLogging(
        componentId: Long,
        type: ComponentType,
        sharedLogging: Map<String, Any>
    ): Component<*, *, *, *> = copy(
        componentId = componentId,
        type = type,
        header = header?.mergeLogging(sharedLogging),
        body = body?.mergeLogging(sharedLogging),
        footer = footer?.mergeLogging(sharedLogging),
        itemList = itemList.map { item ->
            item.copy(
                logging = sharedLogging + item.logging,
                item = item.item.copy(
                    market = item.item.market.mergeLogging(sharedLogging + item.logging),
                    goods = item.item.goods.mergeLogging(sharedLogging + item.logging)
                )
            )
        }
    )
}
