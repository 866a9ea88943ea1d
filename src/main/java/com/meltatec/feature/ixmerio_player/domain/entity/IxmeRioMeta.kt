package com.meltatec.feature.ixmerio_player.domain.entity

/**
 * 캠페인 메타 정보
 *
 * @property shareLink 공유 링크
 * @property landingDeeplink 플레이어를 닫을 때 이동할 딥링크
 */
data class IxmeRioMeta(
    val shareLink: String?,
    val landingDeeplink: String?,
)
