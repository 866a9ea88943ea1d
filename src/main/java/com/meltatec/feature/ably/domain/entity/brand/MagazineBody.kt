/*
 * Wraps a single card width ratio in a value with data-class equality.
 */
package com.meltatec.feature.ably.domain.entity.brand

data class MagazineBody(
    val cardWidthRatio: Float,
)
