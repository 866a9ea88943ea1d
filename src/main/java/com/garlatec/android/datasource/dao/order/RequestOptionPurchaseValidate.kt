/*
 * Wraps a list of OptionPurchaseValidate entries in one request object.
 */
package com.garlatec.android.datasource.dao.order

import com.garlatec.android.domain.dto.option.OptionPurchaseValidate

data class RequestOptionPurchaseValidate (
    val options: List<OptionPurchaseValidate>
)
