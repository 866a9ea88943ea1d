/*
 * Holds the cart count with an optional mission deeplink and pay benefit.
 */
package com.meltatec.feature.ably.domain.dto.cart

data class CartMeta(
    val cartsCount: Int,
    val missionDeeplink: String?,
    val ablyPay: AblyPayBenefit?
)
