/*
 * Pairs a cartSno value with an Int count for one added entry.
 */
package com.meltatec.feature.ably.domain.entity.cart

data class AddedCartItem(
    val cartSno: Long,
    val count: Int,
)
