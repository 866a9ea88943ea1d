/*
 * Bottom notice bar icon: an image URL with its whole-number width and height.
 */
package com.meltatec.feature.ably.domain.dto.component.meta

data class BottomNoticeBarIcon(
    val imageUrl: String,
    val width: Int,
    val height: Int
)
