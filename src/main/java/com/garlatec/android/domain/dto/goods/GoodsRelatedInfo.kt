/*
 * Collects hash tags plus coordinated, market and similar related goods, and any of these four may
 * be null.
 */
package com.garlatec.android.domain.dto.goods

import com.garlatec.android.domain.dto.GoodsRelated
import com.garlatec.android.domain.dto.HashTag

data class GoodsRelatedInfo(
    val hashTags: HashTag?,
    val coordinatedGoods: GoodsRelated?,
    val marketGoods: GoodsRelated?,
    val similarGoods: GoodsRelated?
)
