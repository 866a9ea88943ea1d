/*
 * Maps each card list kind to the class its item is read as, and to a second class used for
 * logging.
 */
package com.meltatec.feature.ably.domain.dto.component.item.cardlist

import com.meltatec.feature.ably.domain.dto.component.item.FilterCard
import com.meltatec.feature.commerce.domain.dto.component.item.FullVideoGoods
import com.meltatec.feature.commerce.domain.dto.component.item.PrimaryCard
import com.meltatec.feature.commerce.domain.dto.component.item.VideoGoods
import com.meltatec.feature.commerce.domain.entity.goods.GoodsCore
import com.meltatec.feature.commerce.domain.entity.goods.LoggableGoodsItem
import com.meltatec.util.entity.logging.LoggableItem

enum class CardListItemType(
    val itemType: Class<*>,
    val loggableType: Class<*> = LoggableItem::class.java
) {
    GOODS_CARD(GoodsCore::class.java, LoggableGoodsItem::class.java),
    PRIMARY_CARD(PrimaryCard::class.java),
    VIDEO_GOODS_CARD(VideoGoods::class.java),
    FULL_VIDEO_GOODS_CARD(FullVideoGoods::class.java),
    FILTER_CARD(FilterCard::class.java)
}
