package com.meltatec.feature.ably.data.dao.goods

import com.meltatec.feature.commerce.domain.entity.goods.GoodsCore
import com.meltatec.feature.commerce.domain.entity.goods.LoggableGoodsItem

/** Goods recommended after a like or an add-to-cart, as titled carousels. */
data class ResponseRecommendGoods(
    val carousels: List<Carousel>,
) {
    data class Carousel(
        val title: String,
        val itemList: List<LoggableGoodsItem<GoodsCore>>,
    )
}
