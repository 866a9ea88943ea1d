/*
 * Declares what a goods item must expose for liking: identity, name, price, liked state, category,
 * advertisement and list context.
 */
package com.meltatec.feature.ably.domain.entity.goods

import com.meltatec.feature.ably.domain.dto.GoodsAdvertisementInfo

interface LikeableGoods : Goods {

    override val goodsSno: Long
    val name: String
    val price: Long
    val isLiked: Boolean
    val categoryName: String?
    val ad: GoodsAdvertisementInfo?
    val marketType: String?
    val listId: String?
    val listParams: String?
}
