/*
 * Defines three ranking tabs by index, and fromIndex maps any index outside 0 to 2 back to MARKET.
 */
package com.garlatec.android.domain.dto

enum class RankingTab(val index: Int) {

  MARKET(0),

  FAVORITE(1),

  GOODS(2);

  companion object {
    fun fromIndex(i: Int): RankingTab {
      return when (i) {
        0 -> MARKET
        1 -> FAVORITE
        2 -> GOODS
        else -> MARKET
      }
    }
  }

}
