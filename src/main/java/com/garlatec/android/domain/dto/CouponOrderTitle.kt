/*
 * An immutable pair of an availability flag and a count, with value-based equality.
 */
package com.garlatec.android.domain.dto

data class CouponOrderTitle(
    val isAvailable: Boolean,
    val count: Int
)
