/*
 * Holds a coupon picker's deeplink and a nullable java.util.Date finish time.
 */
package com.meltatec.feature.ably.domain.dto.component.item

import java.util.Date

data class CouponPickerBody(
    val deeplink: String,
    val finishedAt: Date?,
)
