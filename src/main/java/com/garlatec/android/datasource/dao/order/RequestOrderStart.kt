/*
 * Gathers receiver details, RequestOrderItemOption lines and payment amounts into one order
 * request.
 */
package com.garlatec.android.datasource.dao.order

/**
 * Every field is private, so callers set values only through the constructor; couponSno,
 * receiptType and certNo may be null.
 */
data class RequestOrderStart (
    private val receiverName: String,
    private val receiverTel: String,
    private val receiverAddr: String,
    private val receiverAddrDetail: String,
    private val receiverPostcode: String,
    private val memo: String,
    private val goodsOptions: List<RequestOrderItemOption>,
    private val couponSno: Long?,
    private val emoney: Int,
    private val deliveryFee: Int,
    private val totalPrice: Int,
    private val payMethod: String,
    private val receiptType: String?,
    private val certNo: String?
)
