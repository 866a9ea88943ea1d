/*
 * Immutable holder for one Double ratio value, compared by value.
 */
package com.garlatec.android.domain.dto.component.body

data class BannerSize(
    val ratio: Double,
)
