package com.meltatec.feature.ixmerio_player.domain.entity

import com.meltatec.feature.commerce.domain.entity.goods.GoodsCore
import com.meltatec.feature.commerce.domain.entity.goods.LoggableGoodsItem
import com.meltatec.util.entity.logging.Logging

/**
 * Same fields as IxmerioShortform plus shortformSno to tell feed items apart; logging defaults to
 * null.
 */
data class IxmerioShortformFeedItem(
    val shortformSno: Long,
    val shortformUrl: String,
    val thumbnailImageUrl: String,
    val title: String,
    val userCount: Int,
    val likeCount: Int,
    val goods: LoggableGoodsItem<GoodsCore>,
    val logging: Logging? = null,
)
