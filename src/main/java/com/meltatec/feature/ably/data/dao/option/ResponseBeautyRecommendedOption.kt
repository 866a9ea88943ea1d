/*
 * Wraps one OptionComponent that may be null, so callers must check.
 */
package com.meltatec.feature.ably.data.dao.option

import com.meltatec.feature.ably.domain.dto.OptionComponent

data class ResponseBeautyRecommendedOption(
    val optionComponent: OptionComponent?,
)
