/*
 * Pairs one banner with its display ratio, which defaults to 0.0.
 */
package com.garlatec.android.domain.dto

data class BannerRaw(
    val ratio: Double = 0.0,
    val banner: Banner
)
