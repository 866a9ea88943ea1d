package com.meltatec.feature.ixmerio_player.domain.entity

/**
 * 알림을 구독할 수 있는 라이브 카테고리
 */
data class IxmeRioCategory(
    val sno: Long,
    val title: String,
    val description: String,
    val imageUrl: String,
)
