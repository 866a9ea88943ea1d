/*
 * Wraps a nullable list of goods awards; null differs from empty.
 */
package com.meltatec.feature.ably.data.dao

import com.meltatec.feature.ably.domain.entity.GoodsAward

data class ResponseGoodsDetailAwards(
    val awards: List<GoodsAward>?
)
