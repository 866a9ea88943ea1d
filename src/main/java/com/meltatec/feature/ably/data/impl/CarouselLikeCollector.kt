/*
 * Stores, one carousel at a time, the like data of all its goods through fenbeRiaQuery.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.dao.goods.ResponseRecommendGoods

suspend fun RecommendGoodsRepository.CarouselLikeCollector(carousels: List<ResponseRecommendGoods.Carousel>) {
    carousels.forEach { carousel ->
        fenbeRiaQuery.saveGoodsLikes(carousel.itemList.map { goods -> goods.item.like })
    }
}
