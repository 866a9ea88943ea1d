/*
 * Value for one downloaded coupon; the data class compares all five fields, including finishedAt,
 * for equality.
 */
package com.meltatec.feature.ably.domain.dto.component.item

import java.util.Date

data class DownloadedCouponsItem(
    val sno: Long,
    val name: String,
    val discountText: String,
    val deeplink: String,
    val finishedAt: Date
)
