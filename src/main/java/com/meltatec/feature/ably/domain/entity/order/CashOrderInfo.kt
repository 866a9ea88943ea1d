/*
 * Pairs a nullable selected receipt with a nullable certNo value.
 */
package com.meltatec.feature.ably.domain.entity.order

import com.meltatec.feature.ably.domain.dto.Receipt

data class CashOrderInfo(
    val selectedReceipt: Receipt?,
    val certNo: String?
)
