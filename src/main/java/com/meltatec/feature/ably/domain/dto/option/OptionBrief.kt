/*
 * Immutable goods option summary: minimum order rules, delivery type, option names and groups, an
 * optional text option, order deadline times and sales method.
 */
package com.meltatec.feature.ably.domain.dto.option

import com.meltatec.feature.ably.domain.dto.TextOption

/**
 * Only enableQuickOptionPick has a default (null), so callers may omit it; every other field must
 * be passed.
 */
data class OptionBrief(
    val minimumOrderAmount: Long,
    val minimumOrderRequiredCategory: OptionMinimumOrderCategory?,
    val minimumOrderAmountNudgingText: String?,
    val goodsDeliveryType: String,
    val optionNames: List<String>,
    val optionGroups: List<OptionBriefGroup>,
    val textOption: TextOption?,
    val syroLixOrderDeadlineTime: String?,
    val thirdPlDeliveryOrderDeadlineTime: String?,
    val salesMethod: String?,
    val enableQuickOptionPick: Boolean? = null,
)
