/*
 * Non-null goods sno, thumbnail string and deeplink string for one preview item.
 */
package com.meltatec.feature.ably.domain.dto.component.item

data class GoodsPreview(
    val sno: Long,
    val thumbnail: String,
    val deeplink: String,
)
