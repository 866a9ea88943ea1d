/*
 * One add-to-cart option: delivery defaults to standard, textOption to null and isForce to false.
 */
package com.meltatec.feature.ably.data.dao.cart

import com.meltatec.feature.commerce.domain.dto.DeliveryType

data class RequestAddCartOption(
    val sno: Long,
    val count: Int,
    val textOption: String? = null,
    val deliveryType: String = DeliveryType.STANDARD.value,
    val isForce: Boolean = false,
)
