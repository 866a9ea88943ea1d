/*
 * A page of commerce-layer GoodsStandard items with a nextToken cursor; listId defaults to null.
 */
package com.meltatec.feature.ably.domain.dto.goods

import com.meltatec.feature.commerce.domain.entity.goods.GoodsStandard

data class CouponApplicableGoods(
    val goods: List<GoodsStandard>,
    val nextToken: String?,
    val listId: String? = null,
)
