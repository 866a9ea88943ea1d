/*
 * Market record holding a UserStyleMarketType, age and style tag lists, and two counts.
 */
package com.garlatec.android.domain.dto

data class UserStyleMarket(
    val sno: Long,
    val name: String,
    val marketType: UserStyleMarketType,
    val ageTags: List<String>,
    val styleTags: List<String>,
    val favoritesCount: Int,
    val openedGoodsCount: Int
)
