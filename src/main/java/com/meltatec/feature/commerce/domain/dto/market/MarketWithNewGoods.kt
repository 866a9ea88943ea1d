/*
 * Summarizes a market's new goods: count, latest opening date, and whether already clicked.
 */
package com.meltatec.feature.commerce.domain.dto.market

import java.util.Date

data class MarketWithNewGoods(
    val sno: Long,
    val name: String,
    val image: String,
    val newGoodsCount: Int,
    val latestNewGoodsOpenedAt: Date,
    val alreadyClicked: Boolean
)
