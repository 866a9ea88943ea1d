/*
 * Request body adding one goods item and its chosen options to the cart.
 */
package com.meltatec.feature.ably.data.dao.cart

data class RequestAddCart(
    val goodsSno: Long,
    val goodsOptions: List<RequestAddCartOption>,
)
