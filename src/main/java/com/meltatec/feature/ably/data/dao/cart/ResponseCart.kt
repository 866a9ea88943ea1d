/*
 * Cart response carrying the cart count; message and addedCarts are optional and default to null.
 */
package com.meltatec.feature.ably.data.dao.cart

import com.meltatec.feature.ably.domain.entity.cart.AddedCartItem

data class ResponseCart(
    val cartsCount: Int,
    val message: String? = null,
    val addedCarts: List<AddedCartItem>? = null,
)
