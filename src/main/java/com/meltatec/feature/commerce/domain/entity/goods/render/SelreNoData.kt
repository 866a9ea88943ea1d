/*
 * Holds the display values for one goods item as a data class, so two instances with equal fields
 * compare equal and can be copied with changes.
 */
package com.meltatec.feature.commerce.domain.entity.goods.render

/**
 * Only image, actions and hasAdBadge are required; every other field may be null, and price and
 * discountRate are kept as String.
 */
data class SelreNoData(
    val image: SelreNoImage,
    val price: String?,
    val name: String?,
    val nameLines: Int?,
    val discountRate: String?,
    val imageBadgeList: List<SelreNoImageBadge>?,
    val emblems: List<SelreNoEmblem>?,
    val actions: List<SelreNoActions>,
    val ranking: Int?,
    val closedReason: String?,
    val storeText: String?,
    val nudgingText: String?,
    val chips: List<SelreNoChip>?,
    val hasAdBadge: Boolean,
    val discountEndText: String?,
    val topNudgingText: String?,
    val priceDescription: SelreNoPriceDescription?,
    val cutoff: SelreNoCutoff?,
    val ctaButton: SelreNoCtaButton?,
)
