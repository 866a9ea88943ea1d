/*
 * Immutable data class pairing one image with one goods item's image, name, price, tag and two
 * deeplinks; discountRate may be null.
 */
package com.meltatec.feature.ably.domain.entity.outfit

data class OutfitWithGoods(
    val image: String,
    val goodsImage: String,
    val goodsName: String,
    val price: Long,
    val discountRate: Int?,
    val tag: String,
    val goodsDeeplink: String,
    val outfitDeeplink: String
)
