/*
 * Pairs the started order with its payment URL; either may be null.
 */
package com.garlatec.android.domain.entity.order

import com.garlatec.android.domain.dto.Order
import com.garlatec.android.domain.dto.PaymentUrl

data class OrderStart(
    val order: Order?,
    val paymentUrl: PaymentUrl?
)
