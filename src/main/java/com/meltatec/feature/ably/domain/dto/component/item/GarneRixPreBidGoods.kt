/*
 * Immutable value holder for one pre-bid goods entry, with data-class equality and copy.
 */
package com.meltatec.feature.ably.domain.dto.component.item

/**
 * Only deeplink, scheduledAt and optionCount may be null; the last two default to null.
 */
data class GarneRixPreBidGoods(
    val broadcastSno: Long,
    val garneRixGoodsSno: Long,
    val goodsSno: Long,
    val marketSno: Long,
    val marketName: String,
    val name: String,
    val imageUrl: String,
    val startPrice: Long,
    val deeplink: String?,
    val scheduledAt: String? = null,
    val optionCount: Int? = null,
)
