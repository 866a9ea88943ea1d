/*
 * One option line in a cart request: only sno and count are required, while deliveryType defaults
 * to the value of DeliveryType.STANDARD and isForce defaults to false.
 */
package com.garlatec.android.datasource.dao.cart

import com.garlatec.android.domain.dto.DeliveryType

data class RequestAddCartOption(
    val sno: Long,
    val count: Int,
    val textOption: String? = null,
    val deliveryType: String = DeliveryType.STANDARD.value,
    val isForce: Boolean = false
)
