package com.meltatec.feature.ably.domain.entity

/**
 * 스플래시 렌더링 정보 데이터 클래스
 * @property imageUrl 스플래시 이미지 URL
 * @property topSubTitle 화면 상단 서브 타이틀
 * @property bottomSubText 화면 하단 서브 텍스트
 * @property backgroundColor 배경색
 * @property textColor 텍스트 색상
 * @property logoImageUrl 로고 이미지 URL
 */
data class SplashRender(
    val imageUrl: String,
    val topSubTitle: String?,
    val bottomSubText: String?,
    val backgroundColor: String?,
    val textColor: String?,
    val logoImageUrl: String?
)
