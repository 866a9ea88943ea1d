/*
 * Describes a realtime ranking section: its title, deeplink, list id, categories and the loggable
 * goods items to show. The selected category number is nullable, so no category may be selected.
 */
package com.meltatec.feature.ably.domain.dto.goods

import com.meltatec.feature.ably.domain.dto.Category
import com.meltatec.feature.ably.domain.entity.goods.GoodsCore
import com.meltatec.feature.ably.domain.entity.logging.LoggableGoodsItem

data class GoodsDetailRealtimeRanking(
    val title: String,
    val deeplink: String,
    val listId: String,
    val selectedCategorySno: Long?,
    val categories: List<Category>,
    val itemList: List<LoggableGoodsItem<GoodsCore>>,
)
