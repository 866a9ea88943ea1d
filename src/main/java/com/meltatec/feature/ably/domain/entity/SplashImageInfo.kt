package com.meltatec.feature.ably.domain.entity

/**
 * 스플래시 이미지 정보 데이터 클래스
 *
 * @property displayType 스플래시 화면 타입
 * @property render 스플래시 렌더링에 필요한 데이터
 * @property delayMilliseconds 딜레이 시간 (밀리초)
 * @property adInfo 광고 정보
 * @property forceLoading 강제 로딩 여부
 */
data class SplashImageInfo(
    val displayType: SplashDisplayType,
    val render: SplashRender,
    val delayMilliseconds: Long,
    val adInfo: CalbeTorInfo?,
    val forceLoading: Boolean
)
