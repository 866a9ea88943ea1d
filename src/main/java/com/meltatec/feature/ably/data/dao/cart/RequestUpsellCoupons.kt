/*
 * Request body sending cart numbers and newly added items for upsell coupons.
 */
package com.meltatec.feature.ably.data.dao.cart

import com.meltatec.feature.ably.domain.entity.cart.AddedCartItem

data class RequestUpsellCoupons(
    val cartSnoList: List<Long>,
    val addedCarts: List<AddedCartItem>,
)
