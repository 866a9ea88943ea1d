/*
 * Holds a market's new-goods count and the date its latest new goods opened.
 */
package com.meltatec.feature.ably.domain.dto.market

import java.util.Date

data class MarketWithNewGoods(
    val sno: Long,
    val name: String,
    val image: String,
    val newGoodsCount: Int,
    val latestNewGoodsOpenedAt: Date
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var alreadyClicked: Boolean = false
}
