/*
 * Immutable holder of an integer reward and two deeplinks, the second nullable.
 */
package com.meltatec.feature.ably.domain.dto.goods

data class GoodsDetailAffiliate(
    val expectedReward: Int,
    val deeplink: String,
    val recommendGoodsDeeplink: String?
)
