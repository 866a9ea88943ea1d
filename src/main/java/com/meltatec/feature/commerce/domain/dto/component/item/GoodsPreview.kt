/*
 * Minimal goods data: number, thumbnail and deeplink, compared by value as a data class.
 */
package com.meltatec.feature.commerce.domain.dto.component.item

data class GoodsPreview(
    val sno: Long,
    val thumbnail: String,
    val deeplink: String,
)
