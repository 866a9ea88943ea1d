/*
 * Holds integer total, start and end values plus a segment count for a progress bar.
 */
package com.meltatec.feature.ably.domain.dto.cart

data class UpsellCouponProgressBar(
    val total: Int,
    val start: Int,
    val end: Int,
    val segmentCount: Int
)
