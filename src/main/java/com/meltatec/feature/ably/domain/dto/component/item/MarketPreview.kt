/*
 * Immutable market preview with profile, deeplink, recently viewed goods count and MarketType.
 */
package com.meltatec.feature.ably.domain.dto.component.item

import com.meltatec.feature.commerce.domain.dto.MarketType

data class MarketPreview(
    val sno: Long,
    val name: String,
    val profile: String,
    val deeplink: String,
    val recentlyViewedGoodsCount: Int,
    val marketType: MarketType
)
