/*
 * Holds the optional selected receipt and certNo for a cash order.
 */
package com.garlatec.android.domain.entity.order

import com.garlatec.android.domain.dto.Receipt

data class CashOrderInfo(
    val selectedReceipt: Receipt?,
    val certNo: String?,
)
