/*
 * Carries a header's nudging text, title and description lines, plus optional coupon-condition and
 * logging data.
 */
package com.meltatec.feature.ably.domain.dto.component.meta

import com.meltatec.util.entity.logging.Logging

data class ExpandableInfoHeader(
    val nudgingText: String,
    val title: String,
    val descriptions: List<String>,
    val appendCouponCondition: AppendCouponCondition?,
    val logging: Logging?
)
