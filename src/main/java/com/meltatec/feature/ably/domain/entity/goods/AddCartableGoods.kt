/*
 * Extends Goods with market, pricing and display fields; the market type, category and image may
 * be null.
 */
package com.meltatec.feature.ably.domain.entity.goods

interface AddCartableGoods : Goods {

    val name: String

    val marketSno: Long

    val marketType: String?

    val deliveryType: String

    val categoryName: String?

    val price: Long

    val goodsImage: String?

}
