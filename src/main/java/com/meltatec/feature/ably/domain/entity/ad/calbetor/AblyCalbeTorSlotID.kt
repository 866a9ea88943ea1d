/*
 * Each constant carries a fixed integer slot number, read through value.
 */
package com.meltatec.feature.ably.domain.entity.ad.calbetor

/**
 * 리테일 광고 슬롯 식별자
 */
enum class AblyCalbeTorSlotID(val value: Int) {

    SEARCH_MID_BANNER_1(value = 201),

    OVERVIEW_TOP_BANNER_1(value = 501),

    BACK_PRESS(value = 1501),
    ;
}
