/*
 * Pairs one market preview with a list of goods previews, each wrapped in LoggableItem.
 */
package com.meltatec.feature.ably.domain.dto.component.item

import com.meltatec.feature.commerce.domain.dto.component.item.GoodsPreview
import com.meltatec.util.entity.logging.LoggableItem

data class FrequentlyMarket(
    val market: LoggableItem<MarketPreview>,
    val goods: List<LoggableItem<GoodsPreview>>,
)
