/*
 * Bundles a delivery type, a list of option groups and an optional text option into one immutable
 * value.
 */
package com.meltatec.feature.ably.domain.dto.option

import com.meltatec.feature.ably.domain.dto.DeliveryType
import com.meltatec.feature.ably.domain.dto.OptionGroup
import com.meltatec.feature.ably.domain.dto.TextOption

data class ExperimentOptionGroupBrief(
    val goodsDeliveryType: DeliveryType,
    val optionGroup: List<OptionGroup>,
    val textOption: TextOption?,
)
