/*
 * Groups goods items with category choices, a total count and a list identifier; each item is a
 * LoggableGoodsItem around GoodsCore.
 */
package com.meltatec.feature.ably.domain.dto.goods

import com.meltatec.feature.ably.domain.dto.Category
import com.meltatec.feature.ably.domain.entity.goods.GoodsCore
import com.meltatec.feature.ably.domain.entity.logging.LoggableGoodsItem

data class RecentlyViewedLikeCategoryGoods(
    val title: String,
    val totalCount: Int,
    val listId: String,
    val selectedCategorySno: Long?,
    val category: List<Category>,
    val itemList: List<LoggableGoodsItem<GoodsCore>>
)
