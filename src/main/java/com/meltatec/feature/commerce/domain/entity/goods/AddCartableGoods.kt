/*
 * Extends Goods with market, category, image, name, price and delivery fields for goods that can
 * be added to a cart.
 */
package com.meltatec.feature.commerce.domain.entity.goods

interface AddCartableGoods : Goods {
    override val goodsSno: Long

    val marketSno: Long

    val marketType: String?

    val marketName: String

    val categoryName: String?

    val goodsImage: String?

    val name: String

    val price: Long

    val deliveryType: String
}
