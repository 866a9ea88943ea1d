/*
 * Wraps coupon ids and added cart items in a RequestCouponProgress body, posts it through cartApi
 * and returns the response.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.dao.cart.RequestCouponProgress
import com.meltatec.feature.ably.domain.entity.cart.AddedCartItem

suspend fun CartApiClient.postCouponProgress(
    couponIds: List<Long>,
    addedItems: List<AddedCartItem>,
) = cartApi.postCouponProgress(RequestCouponProgress(couponIds, addedItems))
