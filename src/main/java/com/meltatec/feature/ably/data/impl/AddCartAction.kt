/*
 * Sends the chosen options to the cart API as one add-to-cart request and turns the reply into an
 * AddedCart holding the cart count and the added entries.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.dao.cart.RequestAddCart
import com.meltatec.feature.ably.data.dao.cart.RequestAddCartOption
import com.meltatec.feature.ably.domain.dto.ChosenOption
import com.meltatec.feature.ably.domain.entity.cart.AddedCart

class AddCartAction(
    private val owner: CartApiClient,
    private val userId: Long,
    private val options: List<ChosenOption>,
    private val useDefaultDelivery: Boolean
) {
    suspend operator fun invoke(): AddedCart {
        val response = owner.cartApi.postCart(
            RequestAddCart(
                userId,
                options.map {
                    // There is one request option for each chosen option, so two choices give two
                    // entries, and each entry carries the same useDefaultDelivery flag.
                    RequestAddCartOption(
                        it.option.sno,
                        it.ea,
                        it.text,
                        it.deliveryType,
                        useDefaultDelivery
                    )
                }
            )
        )
        // A missing addedCarts list becomes an empty list.
        return AddedCart(
            response.cartsCount,
            response.addedCarts.orEmpty()
        )
    }
}
