/*
 * Bundles a promotion's serial number and expiry with its banners and floating buttons, each
 * wrapped in LoggableItem.
 */
package com.meltatec.feature.ably.domain.entity.promotion

import com.meltatec.util.entity.logging.LoggableItem
import java.util.Date

data class PromotionComponents(
    val promotionSno: Long,
    val expiredAt: Date,
    val banners: List<LoggableItem<PromotionBanner>>,
    val floatingButtons: List<LoggableItem<PromotionFloatingButton>>,
)
