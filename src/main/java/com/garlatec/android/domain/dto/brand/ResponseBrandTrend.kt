/*
 * Pairs a trend sno with a goods list that may be null.
 */
package com.garlatec.android.domain.dto.brand

import com.garlatec.android.domain.dto.Goods

data class ResponseBrandTrend(
    val sno: Long,
    val goodsList: List<Goods>?,
)
