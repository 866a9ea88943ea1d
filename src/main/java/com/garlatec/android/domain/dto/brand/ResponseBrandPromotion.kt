/*
 * Immutable promotion holder linked to an event through eventSno; the titles and goodsList may be
 * null.
 */
package com.garlatec.android.domain.dto.brand

import com.garlatec.android.domain.dto.Goods

data class ResponseBrandPromotion(
    val sno: Long,
    val title: String?,
    val subTitle: String?,
    val imageUrl: String,
    val eventSno: Long,
    val goodsList: List<Goods>?,
)
