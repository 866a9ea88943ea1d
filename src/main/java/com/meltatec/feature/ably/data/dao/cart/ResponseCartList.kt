/*
 * Holds a cart list's items and list values; toCartMeta keeps only the count, mission deeplink and
 * pay benefit, leaving cartItems, listId and listParams out.
 */
package com.meltatec.feature.ably.data.dao.cart

import com.meltatec.feature.ably.domain.dto.cart.CartMeta
import com.meltatec.feature.ably.domain.dto.cart.CartSectionGroup

data class ResponseCartList(
    val cartItems: List<CartSectionGroup>,
    val listId: String?,
    val listParams: String?,
    val cartsCount: Int,
    val missionDeeplink: String?,
    val ablyPay: ResponseCartAblyPayBenefit?
) {

    fun toCartMeta(): CartMeta {
        // A null ablyPay stays null instead of being mapped.
        return CartMeta(
            cartsCount = cartsCount,
            missionDeeplink = missionDeeplink,
            ablyPay = ablyPay?.toEntity(),
        )
    }
}
