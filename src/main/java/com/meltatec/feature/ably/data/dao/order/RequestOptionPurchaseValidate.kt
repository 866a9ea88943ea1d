/*
 * Request body wrapping a list of OptionPurchaseValidate entries under options.
 */
package com.meltatec.feature.ably.data.dao.order

import com.meltatec.feature.ably.domain.dto.option.OptionPurchaseValidate

data class RequestOptionPurchaseValidate(
    val options: List<OptionPurchaseValidate>
)
