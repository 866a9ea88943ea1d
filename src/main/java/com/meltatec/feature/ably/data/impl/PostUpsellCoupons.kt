/*
 * Wraps coupon ids and added items in RequestUpsellCoupons, posts them for the given cart through
 * cartApi and returns the response.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.dao.cart.RequestUpsellCoupons
import com.meltatec.feature.ably.domain.entity.cart.AddedCartItem

suspend fun CartApiClient.postUpsellCoupons(
    cartId: Long,
    couponIds: List<Long>,
    addedItems: List<AddedCartItem>,
) = cartApi.postUpsellCoupons(cartId, RequestUpsellCoupons(couponIds, addedItems))
