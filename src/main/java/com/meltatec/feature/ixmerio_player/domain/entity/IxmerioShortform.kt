/*
 * Immutable value for one short-form entry: its URL, thumbnail image URL, title, user and like
 * counts, a loggable goods item, and optional logging that defaults to null.
 */
package com.meltatec.feature.ixmerio_player.domain.entity

import com.meltatec.feature.commerce.domain.entity.goods.GoodsCore
import com.meltatec.feature.commerce.domain.entity.goods.LoggableGoodsItem
import com.meltatec.util.entity.logging.Logging

data class IxmerioShortform(
    val shortformUrl: String,
    val thumbnailImageUrl: String,
    val title: String,
    val userCount: Int,
    val likeCount: Int,
    val goods: LoggableGoodsItem<GoodsCore>,
    val logging: Logging? = null,
)
