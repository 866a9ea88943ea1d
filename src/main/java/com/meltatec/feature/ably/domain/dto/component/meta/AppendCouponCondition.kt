/*
 * Coupon append condition: a period flag, an optional start date and a required end date.
 */
package com.meltatec.feature.ably.domain.dto.component.meta

import java.util.Date

data class AppendCouponCondition(
    val isInAvailablePeriod: Boolean,
    val startedAt: Date?,
    val finishedAt: Date
)
