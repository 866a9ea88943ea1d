package com.meltatec.feature.ably.domain.dto.config

data class Level(
    val level: Int,
    val name: String,
    val levelColor: String?,  // 레벨 색상 값
    val emoneyPercent: Int,  // 적립금 지급율(%)
)
