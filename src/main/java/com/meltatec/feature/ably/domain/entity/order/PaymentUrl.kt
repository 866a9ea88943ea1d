/*
 * Carries a payment URL, an optional post body and a request method, all defaulting to empty or
 * null.
 */
package com.meltatec.feature.ably.domain.entity.order

data class PaymentUrl(
    val url: String = "",
    val postData: String? = null,
    val requestMethod: String = "",
)
