package com.meltatec.feature.ixmerio_player.domain.entity

/**
 * 리플레이 캠페인 엔터티
 *
 * @property replayLiveUrl 다시보기 영상 URL
 * @property startOffset 영상에서 재생을 시작할 시점 (초), 없으면 처음부터
 * @property endOffset 영상에서 재생을 끝낼 시점 (초), 없으면 끝까지
 */
data class IxmeRioReplayCampaign(
    val sno: Long,
    val title: String,
    val replayLiveUrl: String,
    val startOffset: Int?,
    val endOffset: Int?,
    val userCount: Int,
    val likeCount: Int,
)
