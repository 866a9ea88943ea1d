/*
 * Data class for one goods category, with a required sno and depth; its name, deeplink, image URL
 * and parent Category may be null.
 */
package com.meltatec.feature.commerce.domain.dto.goods

import com.meltatec.feature.commerce.domain.dto.Category

data class GoodsCategory(
    val sno: Long,
    val name: String?,
    val depth: Int,
    val deeplink: String?,
    val representativeImageUrl: String?,
    val parentCategory: Category?,
)
