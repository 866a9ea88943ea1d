/*
 * Maps each ranking tab to a positional index and back.
 */
package com.meltatec.feature.ably.domain.dto

enum class RankingTab(val index: Int) {
    MARKET(0),
    FAVORITE(1),
    GOODS(2);

    companion object {
        fun fromIndex(index: Int): RankingTab {
            // Any index outside 0 to 2, such as -1, yields MARKET.
            return when (index) {
                0 -> MARKET
                1 -> FAVORITE
                2 -> GOODS
                else -> MARKET
            }
        }
    }
}
