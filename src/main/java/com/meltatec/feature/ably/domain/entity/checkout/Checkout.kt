/*
 * Holds a required checkout key and a deeplink that may be null.
 */
package com.meltatec.feature.ably.domain.entity.checkout

data class Checkout(
    val checkoutKey: String,
    val deeplink: String?,
)
