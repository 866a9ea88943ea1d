/*
 * Wraps a single OrderItem in one response object.
 */
package com.garlatec.android.datasource.dao.order

import com.garlatec.android.domain.dto.OrderItem

data class ResponseOrderItem (
    val orderItem: OrderItem
)
