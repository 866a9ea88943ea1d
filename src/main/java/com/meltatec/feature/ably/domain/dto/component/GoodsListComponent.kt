/*
 * Holds a goods list component: its own logging, an optional header, body and footer, and a list
 * of goods items, each carrying logging. Its one behaviour, mergeLogging, returns a copy stamped
 * with a new id, type and shared logging, which is also merged into each present part and into the
 * item list.
 */
package com.meltatec.feature.ably.domain.dto.component

import com.meltatec.feature.commerce.domain.entity.goods.GoodsCore
import com.meltatec.feature.commerce.domain.entity.goods.LoggableGoodsItem
import com.meltatec.util.entity.logging.LoggableItem
import com.meltatec.util.entity.logging.Logging

/**
 * The Item bound only shapes the Component supertype; itemList always holds GoodsCore items,
 * whatever Item is.
 */
internal data class GoodsListComponent<Header, Body, Footer, Item : GoodsCore>(
    override val componentId: Long,
    override val type: ComponentType,
    val logging: Logging,
    override val header: LoggableItem<Header>?,
    val body: LoggableItem<Body>?,
    override val footer: LoggableItem<Footer>?,
    val itemList: List<LoggableGoodsItem<GoodsCore>>
) : Component<Header, Body, Footer, Item> {
    override fun mergeLogging(
        componentId: Long,
        type: ComponentType,
        sharedLogging: Logging
    ): Component<*, *, *, *> {
        // The receiver stays unchanged because copy builds a new instance, and a null header, body
        // or footer stays null.
        return copy(
            componentId = componentId,
            type = type,
            logging = sharedLogging,
            header = header?.mergeLogging(sharedLogging),
            body = body?.mergeLogging(sharedLogging),
            footer = footer?.mergeLogging(sharedLogging),
            itemList = itemList.mergeLogging(sharedLogging) as List<LoggableGoodsItem<GoodsCore>>
        )
    }
}
