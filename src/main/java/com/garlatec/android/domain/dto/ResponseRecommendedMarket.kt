/*
 * Pairs a list of recommended markets with the listId returned alongside them.
 */
package com.garlatec.android.domain.dto

data class ResponseRecommendedMarket(
  val markets: List<RecommendedMarket>,
  val listId: String
)
