/*
 * Pairs optional related hashtags with an optional list of related goods; either one may be null
 * independently.
 */
package com.meltatec.feature.ably.domain.dto.goods

import com.meltatec.feature.ably.domain.dto.GoodsRelated
import com.meltatec.feature.ably.domain.dto.GoodsRelatedHashTag

data class GoodsRelatedInfo(
    val hashTags: GoodsRelatedHashTag?,
    val itemList: List<GoodsRelated>?,
)
