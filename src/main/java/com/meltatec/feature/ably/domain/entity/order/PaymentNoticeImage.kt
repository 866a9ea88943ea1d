/*
 * Holds a notice image's URL and a deeplink that may be null.
 */
package com.meltatec.feature.ably.domain.entity.order

data class PaymentNoticeImage(
    val imageUrl: String,
    val deeplink: String?,
)
