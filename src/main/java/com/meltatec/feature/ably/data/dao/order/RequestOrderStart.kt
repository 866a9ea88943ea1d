/*
 * Order start request body that combines the gift flag, receiver address and contact, memo,
 * RequestOrderItemOption lines, coupon, emoney, fees, total and payment method.
 */
package com.meltatec.feature.ably.data.dao.order

/**
 * Every field is private, so outside Kotlin code cannot read it after construction. Nullable
 * fields such as customsCode, couponSno, receiptType, certNo and the three bank fields may be
 * null.
 */
data class RequestOrderStart(
    private val isGift: Boolean,
    private val receiverName: String,
    private val receiverTel: String,
    private val receiverAddr: String,
    private val receiverAddrDetail: String,
    private val receiverPostcode: String,
    private val customsCode: ResponseCustomsCode?,
    private val memo: String,
    private val goodsOptions: List<RequestOrderItemOption>,
    private val couponSno: Long?,
    private val emoney: Long,
    private val deliveryFee: Long,
    private val totalPrice: Long,
    private val payMethod: String,
    private val receiptType: String?,
    private val certNo: String?,
    private val bankCode: String?,
    private val accountNumber: String?,
    private val accountUserName: String?
)
