package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.api.CartAPI
import com.meltatec.feature.ably.domain.dto.ChosenOption
import com.meltatec.feature.ably.domain.entity.cart.AddedCart
import network.ApiProvider
import app.repository.CartRepository

class CartApiClient(
    val api: ApiProvider,
) : CartRepository, ApiProvider by api {
    /**
     * Created once when the client is built. Each action reaches the API through this instance as
     * owner.cartApi.
     */
    val cartApi = api.create(CartAPI::class.java)

    /**
     * Each action gets this client as its owner, so it can use cartApi and the ApiProvider members
     * delegated to api.
     */
    override suspend fun modifyCart(items: List<*>, options: List<*>) = api.executeRequest {
        ModifyCartAction(this, items, options).invoke()
    }

    override suspend fun loadCartMeta(): CartMetaSummary {
        val response = cartApi.getCartMeta(null)
        val summary = response.toEntity()
        return summary
    }

    override suspend fun changeCartOption(id: Long, items: List<*>, options: List<*>) = api.executeRequest {
        ChangeCartOptionAction(this, id, items, options).invoke()
    }

    override suspend fun addCart(userId: Long, options: List<ChosenOption>, useDefaultDelivery: Boolean): AddedCart {
        return api.executeRequest {
            AddCartAction(this, userId, options, useDefaultDelivery).invoke()
        }
    }
}
