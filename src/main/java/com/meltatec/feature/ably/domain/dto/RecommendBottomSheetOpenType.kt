/*
 * Pairs each bottom-sheet open type with a fixed integer value.
 */
package com.meltatec.feature.ably.domain.dto

enum class RecommendBottomSheetOpenType(val value: Int) {
    CART(0),
    LIKE(1),
}
