/*
 * Holds one recommended market with its goods image strings, market type, discount rate and
 * deeplink.
 */
package com.garlatec.android.domain.dto

data class RecommendedMarket(
  val sno: Long,
  val name: String,
  val profile: String,
  val goodsImages: List<String>,
  val marketType: MarketType,
  val discountRate: Int,
  val deeplink: String
)
