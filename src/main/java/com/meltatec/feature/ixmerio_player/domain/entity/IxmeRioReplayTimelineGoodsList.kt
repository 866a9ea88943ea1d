package com.meltatec.feature.ixmerio_player.domain.entity

import com.meltatec.util.entity.logging.Logging

/**
 * 리플레이 타임라인 상품 목록 엔터티
 *
 * @property timelineGoodsList 상품 목록
 * @property nowPlayingLogging 지금 재생중이에요 로깅
 */
data class IxmeRioReplayTimelineGoodsList(
    val timelineGoodsList: List<IxmeRioReplayGoods>,
    val nowPlayingLogging: Logging?,
)
