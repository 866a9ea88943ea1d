/*
 * Holds one item's render fields: an image, an actions list and an ad-badge flag are always
 * present, while every other field is nullable.
 */
package com.meltatec.feature.ably.domain.entity.goods.render

/**
 * The generated copy() is shallow, so the actions and chips lists stay shared.
 */
data class SelreNoData(
    val image: SelreNoImage,
    val price: String?,
    val name: String?,
    val nameLines: Int?,
    val discountRate: String?,
    val imageBadge: String?,
    val imageBadgeWidth: Int?,
    val imageBadgeHeight: Int?,
    val actions: List<SelreNoActions>,
    val ranking: Int?,
    val closedReason: String?,
    val storeText: String?,
    val nudgingText: String?,
    val chips: List<SelreNoChip>?,
    val hasAdBadge: Boolean,
    val discountEndText: String?,
    val topNudgingText: String?,
    val priceDescription: SelreNoPriceDescription?
)
