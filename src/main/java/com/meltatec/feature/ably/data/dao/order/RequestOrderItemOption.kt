/*
 * One option line of RequestOrderStart; its private fields cannot be read back outside the class.
 */
package com.meltatec.feature.ably.data.dao.order

data class RequestOrderItemOption(
    private val sno: Long,
    private val ea: Int,
    private val cartSno: Long?,
    private val textOption: String?,
    private val deliveryType: String
)
