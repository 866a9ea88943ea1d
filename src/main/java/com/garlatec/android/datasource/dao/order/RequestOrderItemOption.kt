/*
 * Describes one order line; only cartSno and textOption may be null.
 */
package com.garlatec.android.datasource.dao.order

data class RequestOrderItemOption (
    private val sno: Long,
    private val ea: Int,
    private val cartSno: Long?,
    private val textOption: String?,
    private val deliveryType: String
)
