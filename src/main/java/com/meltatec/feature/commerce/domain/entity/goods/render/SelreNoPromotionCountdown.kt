/*
 * Promotion countdown data: finishedAt must always be passed, though it may be null, while the
 * banner, logo, colors, deeplink and logging default to null.
 */
package com.meltatec.feature.commerce.domain.entity.goods.render

import com.meltatec.util.entity.logging.Logging

data class SelreNoPromotionCountdown(
    val finishedAt: String?,
    val bannerTitle: String? = null,
    val logoImage: SelreNoPriceDescriptionImage? = null,
    val textColor: String? = null,
    val backgroundColor: String? = null,
    val deeplink: String? = null,
    val logging: Logging? = null,
)
