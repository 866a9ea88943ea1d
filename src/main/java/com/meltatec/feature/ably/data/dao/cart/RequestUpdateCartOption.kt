/*
 * Reuses the add-cart option shape as the single goodsOption field of an update.
 */
package com.meltatec.feature.ably.data.dao.cart

data class RequestUpdateCartOption(
    val goodsOption: RequestAddCartOption
)
