/*
 * Describes one section: its goods, a total count, a last-section flag and nullable image fields.
 */
package com.garlatec.android.domain.dto.promotion

import com.garlatec.android.domain.dto.Goods

data class EventDetailSection(
    val sno: Long?,
    val title: String?,
    val totalCount: Int,
    val goods: List<Goods>,
    val isLast: Boolean,
    val imageUrl: String?,
    val imageRatio: Float?,
    val imageLink: String?
)
