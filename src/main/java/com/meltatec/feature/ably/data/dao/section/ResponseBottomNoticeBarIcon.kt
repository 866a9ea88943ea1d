/*
 * Describes a notice icon by image URL plus integer width and height.
 */
package com.meltatec.feature.ably.data.dao.section

data class ResponseBottomNoticeBarIcon(
    val imageUrl: String,
    val width: Int,
    val height: Int
)
