/*
 * Data class for a liked review; all fields have defaults, so it can be built with no arguments.
 */
package com.meltatec.feature.ably.domain.dto

import java.util.Date

data class ReviewLike(
    val reviewSno: Long = 0,
    val createdAt: Date? = null,
)
