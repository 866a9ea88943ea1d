package com.meltatec.feature.ably.domain.entity

/** 스플래시 표시 타입 */
enum class SplashDisplayType {
    FULL_IMAGE,
    // (풀 이미지)
    BOTTOM_CARD,
    // (하단 카드 이미지)
    BRANDED_MOTION,
    // (브랜드형 모션)
    BRANDED_LOGO; // (브랜드형 로고)

    companion object {
        /**
         * Exact, case-sensitive name match; null or unknown names return null.
         */
        fun fromName(name: String?): SplashDisplayType? = entries.find { it.name == name }
    }
}
