/*
 * Immutable holder of an introduction's text, image URL and Market; goodsList may be null.
 */
package com.garlatec.android.domain.dto.brand

import com.garlatec.android.domain.dto.Goods
import com.garlatec.android.domain.dto.Market

data class ResponseBrandIntroduction(
    val sno: Long,
    val title: String,
    val description: String,
    val imageUrl: String,
    val market: Market,
    val goodsList: List<Goods>?,
)
