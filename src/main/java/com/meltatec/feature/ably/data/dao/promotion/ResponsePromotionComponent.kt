/*
 * Carries one promotion's serial number and expiry date, plus its banners and floating buttons,
 * each wrapped as a LoggableItem; toEntity maps it to the domain PromotionComponents.
 */
package com.meltatec.feature.ably.data.dao.promotion

import com.meltatec.feature.ably.domain.entity.promotion.PromotionBanner
import com.meltatec.feature.ably.domain.entity.promotion.PromotionComponents
import com.meltatec.feature.ably.domain.entity.promotion.PromotionFloatingButton
import com.meltatec.util.entity.logging.LoggableItem

import java.util.Date

data class ResponsePromotionComponent(
    val promotionSno: Long,
    val expiredAt: Date,
    val banners: List<LoggableItem<PromotionBanner>>,
    val floatingButtons: List<LoggableItem<PromotionFloatingButton>>
) {
    /**
     * Passes all four fields through in declaration order, with no filtering, conversion or expiry
     * check.
     */
    fun toEntity(): PromotionComponents =
        PromotionComponents(promotionSno, expiredAt, banners, floatingButtons)
}
