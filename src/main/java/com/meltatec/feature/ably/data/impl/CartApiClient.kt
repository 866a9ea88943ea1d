/*
 * Serves RankingRepository over the cart API and forwards ApiProvider members to the injected
 * provider. rankItems, mergeRanking and filterRanking run their work inside api.executeRequest.
 * loadRanking calls the cart API directly and maps the reply with toEntity.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.api.CartAPI
import com.meltatec.feature.ably.domain.dto.ChosenOption
import com.meltatec.feature.ably.domain.entity.cart.AddedCart
import network.ApiProvider
import app.repository.RankingRepository
import com.meltatec.feature.ably.domain.entity.cart.AddedCartItem
import com.meltatec.feature.ably.domain.entity.cart.CartMeta

class CartApiClient(
    val api: ApiProvider,
) : RankingRepository, ApiProvider by api {
    /**
     * Created once at construction and shared by loadRanking and AddCartAction.
     */
    val cartApi = api.create(CartAPI::class.java)

    override suspend fun rankItems(orderCartSnos: List<Long>, addedCartItems: List<AddedCartItem>) = api.executeRequest {
        postCouponProgress(orderCartSnos, addedCartItems)
    }

    override suspend fun loadRanking(): CartMeta {
        val response = cartApi.getCartMeta(null)
        val summary = response.toEntity()
        return summary
    }

    override suspend fun mergeRanking(goodsSno: Long, selectedCartSnapshot: List<Long>, extraCartSnos: List<AddedCartItem>) = api.executeRequest {
        postUpsellCoupons(goodsSno, selectedCartSnapshot, extraCartSnos)
    }

    override suspend fun filterRanking(goodsSno: Long, options: List<ChosenOption>, useDefaultDelivery: Boolean): AddedCart {
        return api.executeRequest {
            // The owner supplies AddCartAction's cartApi, and goodsSno becomes the first field of
            // the add-to-cart request.
            AddCartAction(this, goodsSno, options, useDefaultDelivery).invoke()
        }
    }
}
