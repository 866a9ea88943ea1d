/*
 * Paged new goods grouped into sections; unlike FavoriteMarketsGoods, listId and listParams need
 * explicit values.
 */
package com.meltatec.feature.ably.domain.dto.goods

import com.meltatec.feature.ably.domain.entity.goods.GoodsStandard

data class FavoriteMarketsNewGoods(
    val listId: String?,
    val listParams: String?,
    val isLast: Boolean,
    val lastSno: Long?,
    val totalCount: Int,
    val sections: List<Section>,
) {
    /**
     * One group: a marketSno and title with its goods.
     */
    data class Section(
        val marketSno: Long,
        val title: String,
        val goods: List<GoodsStandard>,
    )
}
