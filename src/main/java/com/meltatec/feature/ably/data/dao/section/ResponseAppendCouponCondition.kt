/*
 * Describes a coupon's availability window, where only the start date may be null.
 */
package com.meltatec.feature.ably.data.dao.section

import java.util.Date

data class ResponseAppendCouponCondition(
    val isInAvailablePeriod: Boolean,
    val startedAt: Date?,
    val finishedAt: Date,
)
