/*
 * Bundles loggable goods items, an optional list of primary cards each paired with an index, and a
 * total count.
 */
package com.meltatec.feature.commerce.domain.dto.folder

import com.meltatec.feature.commerce.domain.dto.component.item.PrimaryCard
import com.meltatec.feature.commerce.domain.entity.goods.GoodsCore
import com.meltatec.feature.commerce.domain.entity.goods.LoggableGoodsItem
import com.meltatec.util.entity.logging.LoggableItem

/**
 * A plain class, not a data class, so two instances are equal only when they are the same object.
 */
class FolderAllLikeGoods(
    val itemList: List<LoggableGoodsItem<GoodsCore>>,
    val primaryCardList: List<PrimaryCardListItem>?,
    val totalCount: Int,
) {
    /**
     * Pairs one loggable PrimaryCard with the index stored next to it.
     */
    class PrimaryCardListItem(
        val entity: LoggableItem<PrimaryCard>,
        val index: Int,
    )
}
