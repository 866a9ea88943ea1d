/*
 * Groups one section's goods with a total count, a last flag and optional title and image fields.
 */
package com.meltatec.feature.ably.domain.dto.promotion

import com.meltatec.feature.ably.domain.entity.goods.GoodsStandard

data class EventDetailSection(
    val sno: Long?,
    val title: String?,
    val totalCount: Int,
    val goods: List<GoodsStandard>,
    val isLast: Boolean,
    val imageUrl: String?,
    val imageRatio: Float?,
    val imageLink: String?,
)
