/*
 * Pairs an agreement title with its url; Payment holds one or null.
 */
package com.meltatec.feature.ably.domain.dto

data class PaymentAgreement (
    val title: String,
    val url: String
)
