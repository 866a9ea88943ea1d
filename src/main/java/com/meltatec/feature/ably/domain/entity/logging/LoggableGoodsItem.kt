/*
 * Wraps an item with its logging data plus a SelreNoRaw render value, and keeps that render value
 * when shared logging is merged in.
 */
package com.meltatec.feature.ably.domain.entity.logging

import com.meltatec.feature.ably.domain.entity.goods.render.SelreNoRaw
import com.meltatec.util.entity.logging.LoggableItem
import com.meltatec.util.entity.logging.Logging

class LoggableGoodsItem<T : Any>(
    logging: Logging,
    item: T,
    val render: SelreNoRaw
) : LoggableItem<T>(
    logging = logging,
    item = item
) {

    override fun mergeLogging(sharedLogging: Logging): LoggableGoodsItem<T> {
        val loggableItem = super.mergeLogging(sharedLogging)
        // The base merge supplies the merged logging and item, and a new LoggableGoodsItem is
        // built from them so that this.render carries over.
        return LoggableGoodsItem(
            logging = loggableItem.logging,
            item = loggableItem.item,
            render = this.render
        )
    }
}
