/*
 * Holds one item's option data as immutable values: a minimum order amount with an optional
 * required category and nudging text, the delivery type, option groups, optional text and added
 * options, and order deadline times.
 */
package com.meltatec.feature.ably.domain.dto.option

import com.meltatec.feature.ably.domain.dto.Option
import com.meltatec.feature.ably.domain.dto.OptionGroup
import com.meltatec.feature.ably.domain.dto.TextOption
import com.meltatec.feature.commerce.domain.dto.DeliveryType

/**
 * Only enableQuickOptionPick has a default (null), so callers may omit it; every other field,
 * nullable or not, must be passed.
 */
data class OptionGroupBrief(
    val minimumOrderAmount: Long,
    val minimumOrderRequiredCategory: OptionMinimumOrderCategory?,
    val minimumOrderAmountNudgingText: String?,
    val goodsDeliveryType: DeliveryType,
    val optionGroup: List<OptionGroup>,
    val textOption: TextOption?,
    val addedOption: Option?,
    val syroLixOrderDeadlineTime: String?, // 즉일 주문 마감 시간
    val thirdPlDeliveryOrderDeadlineTime: String?, // 3PL 주문 마감 시간
    val salesMethod: String?,
    val enableQuickOptionPick: Boolean? = null
)
