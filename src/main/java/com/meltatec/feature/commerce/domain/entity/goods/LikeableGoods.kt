/*
 * Defines what a goods item must expose to be liked: identifiers, list context, market details,
 * name, price, ad info and liked state.
 */
package com.meltatec.feature.commerce.domain.entity.goods

import com.meltatec.feature.ably.domain.dto.GoodsAdvertisementInfo

interface LikeableGoods : Goods {

    val ad: GoodsAdvertisementInfo?

    val categoryName: String?

    override val goodsSno: Long

    val listId: String?

    val listParams: String?

    val marketName: String

    val marketSno: Long

    val marketType: String?

    val name: String

    val price: Long

    val isLiked: Boolean
}
