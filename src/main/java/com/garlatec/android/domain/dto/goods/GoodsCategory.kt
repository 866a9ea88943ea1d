/*
 * Holds a category's sno and depth, plus a nullable name, deeplink and image URL.
 */
package com.garlatec.android.domain.dto.goods

data class GoodsCategory(
    val sno: Long,
    val name: String?,
    val depth: Int,
    val deeplink: String?,
    val representativeImageUrl: String?,
)
