/*
 * Describes a market: id, name, type, age and style tags, and two counts.
 */
package com.meltatec.feature.ably.domain.dto

data class UserStyleMarket(
    val sno: Long,
    val name: String,
    val marketType: UserStyleMarketType,
    val ageTags: List<String>,
    val styleTags: List<String>,
    val favoritesCount: Int,
    val openedGoodsCount: Int,
)
