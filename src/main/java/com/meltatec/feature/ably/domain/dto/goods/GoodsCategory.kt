/*
 * Category node: sno, depth, plus nullable name, deeplink and image URL.
 */
package com.meltatec.feature.ably.domain.dto.goods

data class GoodsCategory(
    val sno: Long,
    val name: String?,
    val depth: Int,
    val deeplink: String?,
    val representativeImageUrl: String?,
)
