/*
 * Holds a signboard's name, optional image, chip text, market name, deeplink and type tag.
 */
package com.meltatec.feature.commerce.domain.entity.goods

data class GoodsDetailSignboard(
    val name: String,
    val image: String?,
    val chip: String,
    val marketName: String,
    val deeplink: String,
    val type: Type,
) {
    enum class Type {
        BRAND;
    }
}
