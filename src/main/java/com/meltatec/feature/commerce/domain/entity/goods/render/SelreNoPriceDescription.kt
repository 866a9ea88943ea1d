/*
 * Price description data with optional nudge styling, a nudge icon and a promotion countdown.
 */
package com.meltatec.feature.commerce.domain.entity.goods.render

data class SelreNoPriceDescription(
    val iconUrl: String?,
    val text: String?,
    val nudgeConditionText: String? = null,
    val nudgeText: String? = null,
    val nudgeTextColor: String? = null,
    val nudgeBackgroundColor: String? = null,
    val nudgeAreaBackgroundColor: String? = null,
    val nudgeIcon: SelreNoPriceDescriptionImage? = null,
    val promotionCountdown: SelreNoPromotionCountdown? = null,
)
