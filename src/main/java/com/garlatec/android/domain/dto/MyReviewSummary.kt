/*
 * Review counts and points, all zero when built without arguments.
 */
package com.garlatec.android.domain.dto

data class MyReviewSummary(
    val availablePoint: Int = 0,
    val availableReviewCount: Int = 0,
    val reviewCount: Int = 0
)
