/*
 * Wraps one domain BenefitWidget as product, with no conversion step.
 */
package com.meltatec.feature.ably.data.dao.benefit

import com.meltatec.feature.ably.domain.entity.benefit.BenefitWidget

data class ResponseBenefitWidget(
    val product: BenefitWidget,
)
