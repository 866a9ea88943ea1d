/*
 * Pairs an item and its logging with render data so that the render data travels with the item.
 */
package com.meltatec.feature.commerce.domain.entity.goods

import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoRaw
import com.meltatec.util.entity.logging.LoggableItem
import com.meltatec.util.entity.logging.Logging

class LoggableGoodsItem<T : Any>(
    logging: Logging,
    item: T,
    val render: SelreNoRaw,
) : LoggableItem<T>(logging, item = item) {

    /**
     * Rewraps the parent's merged logging and item with this render, so the result stays a
     * LoggableGoodsItem.
     */
    override fun mergeLogging(sharedLogging: Logging): LoggableGoodsItem<T> {
        val newLoggableItem = super.mergeLogging(sharedLogging)
        return LoggableGoodsItem(newLoggableItem.logging, newLoggableItem.item, render)
    }
}
