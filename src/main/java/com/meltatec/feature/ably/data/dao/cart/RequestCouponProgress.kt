/*
 * Request body sending cart numbers and newly added items for coupon progress.
 */
package com.meltatec.feature.ably.data.dao.cart

import com.meltatec.feature.ably.domain.entity.cart.AddedCartItem

data class RequestCouponProgress(
    val cartSnos: List<Long>,
    val addedCarts: List<AddedCartItem>,
)
