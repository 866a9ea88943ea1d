package com.garlatec.android.domain.dto.weather

/**
 * Declaration order fixes ordinal() and values() order, so reordering changes both.
 */
enum class SkyStatus {
    /** 맑음 */
    SUN,

    /** 구름 */
    CLOUD,

    /** 흐림 */
    BLUR,

    /** 비 */
    RAIN,

    /** 눈 */
    SNOW
}
