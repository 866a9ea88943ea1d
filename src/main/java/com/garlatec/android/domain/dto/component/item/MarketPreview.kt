/*
 * Holds a numeric key, three strings, an Int count and a MarketType value, none of them nullable.
 */
package com.garlatec.android.domain.dto.component.item

import com.garlatec.android.domain.dto.MarketType

data class MarketPreview(
    val sno: Long,
    val name: String,
    val profile: String,
    val deeplink: String,
    val recentlyViewedGoodsCount: Int,
    val marketType: MarketType,
)
