/*
 * Holds a numeric key, a thumbnail string and a deeplink, all non-null.
 */
package com.garlatec.android.domain.dto.component.item

data class GoodsPreview(
    val sno: Long,
    val thumbnail: String,
    val deeplink: String,
)
