/*
 * Holds a cart count alongside the list of added cart items.
 */
package com.meltatec.feature.ably.domain.entity.cart

data class AddedCart(
    val cartsCount: Int,
    val addedCarts: List<AddedCartItem>
)
