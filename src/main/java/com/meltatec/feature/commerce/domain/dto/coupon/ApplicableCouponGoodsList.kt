/*
 * Bundles a titled list of loggable goods items; itemCount is stored separately and is not derived
 * from itemList's size.
 */
package com.meltatec.feature.commerce.domain.dto.coupon

import com.meltatec.feature.commerce.domain.entity.goods.GoodsCore
import com.meltatec.feature.commerce.domain.entity.goods.LoggableGoodsItem

data class ApplicableCouponGoodsList(
    val title: String,
    val itemCount: Int,
    val itemList: List<LoggableGoodsItem<GoodsCore>>
)
