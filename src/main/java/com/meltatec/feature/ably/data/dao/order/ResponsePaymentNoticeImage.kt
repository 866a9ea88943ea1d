/*
 * Carries a notice image URL and optional deeplink, copied unchanged into the domain entity.
 */
package com.meltatec.feature.ably.data.dao.order

import com.meltatec.feature.ably.domain.entity.order.PaymentNoticeImage

data class ResponsePaymentNoticeImage(
    val imageUrl: String,
    val deeplink: String?,
) {

    fun toEntity() = PaymentNoticeImage(imageUrl, deeplink)
}
