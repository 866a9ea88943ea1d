/*
 * Records a like on a review by its sno, with an optional creation time.
 */
package com.garlatec.android.domain.dto

import java.util.Date

data class ReviewLike(
    val reviewSno: Long = 0L,
    val createdAt: Date? = null
)
