/*
 * Pairs one loggable market preview with a list of loggable goods previews.
 */
package com.garlatec.android.domain.dto.component.item

import com.garlatec.android.domain.entity.logging.LoggableItem

data class FrequentlyMarket(
    val market: LoggableItem<MarketPreview>,
    val goods: List<LoggableItem<GoodsPreview>>,
)
