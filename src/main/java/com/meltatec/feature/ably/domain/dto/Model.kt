package com.meltatec.feature.ably.domain.dto

/**
 * 모델 정보를 나타내는 데이터 클래스입니다.
 *
 * @property sno 식별자.
 * @property marketSno 마켓 식별자.
 * @property name 모델 이름.
 * @property image 이미지.
 * @property size 모델 사이즈.
 */

data class Model(
    val sno: Long,
    val marketSno: Long,
    val name: String,
    val image: String,
    val size: ModelSize?,
)
