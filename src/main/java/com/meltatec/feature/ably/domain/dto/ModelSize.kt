package com.meltatec.feature.ably.domain.dto

/**
 * 모델 사이즈입니다.
 *
 * @property height 키.
 * @property top 상의 사이즈.
 * @property bottom 하의 사이즈.
 * @property shoes 신발 사이즈.
 */

data class ModelSize(
    val height: String,
    val top: String,
    val bottom: String,
    val shoes: String,
)
