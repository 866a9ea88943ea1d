/*
 * Pairs an expiry Date with a text color string.
 */
package com.meltatec.feature.ably.domain.entity.promotion

import java.util.Date

data class PromotionTimer(
    val expiredAt: Date,
    val textColor: String
)
