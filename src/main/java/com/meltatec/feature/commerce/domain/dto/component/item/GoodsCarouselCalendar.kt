/*
 * Carousel data: a title, a deeplink, two lists of goods numbers, and calendar entries that group
 * loggable goods by finish time.
 */
package com.meltatec.feature.commerce.domain.dto.component.item

import com.meltatec.feature.commerce.domain.entity.goods.GoodsCore
import com.meltatec.feature.commerce.domain.entity.goods.LoggableGoodsItem
import java.util.Date

data class GoodsCarouselCalendar(
    val title: String,
    val notificationGoodsSnoList: List<Long>,
    val encoreGoodsSnoList: List<Long>,
    val deeplink: String,
    val calendarItemList: List<CalendarItem>,
) {
    /**
     * Equality compares finishedAt and the goods list by value.
     */
    data class CalendarItem(
        val finishedAt: Date,
        val goodsList: List<LoggableGoodsItem<GoodsCore>>,
    )
}
