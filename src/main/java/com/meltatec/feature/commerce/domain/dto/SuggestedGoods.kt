package com.meltatec.feature.commerce.domain.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * [sno]: 추천 상품 sno
 *
 * [imageWebp]: 추천 상품 이미지 WebP
 *
 * [skuCode]: Suggested goods sku code
 */
@Parcelize
data class SuggestedGoods(
    val sno: Long,
    val imageWebp: String,
    val skuCode: String
) : Parcelable
