package com.meltatec.feature.ably.domain.entity.today

/**
 * @param toast 피드 갱신 시 띄워 줄 토스트 메세지
 */
data class TodayRefreshParam(
    val scrollToFilter: Boolean?,
    val toast: String?,
)
