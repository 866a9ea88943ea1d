package com.meltatec.feature.ably.domain.dto

/**
 * 연락처입니다.
 *
 * @property sno 연락처 식별자.
 * @property name 이름.
 * @property relation 관계.
 * @property mobile 전화번호
 */
data class PointOfContact(
    val sno: Int,
    val name: String,
    val relation: String,
    val mobile: String,
)
