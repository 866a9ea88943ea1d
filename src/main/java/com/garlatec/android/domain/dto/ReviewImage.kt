/*
 * Holds one image attached to a review, with a reference back to that review.
 */
package com.garlatec.android.domain.dto

import java.util.Date

data class ReviewImage (
    val sno: Long = 0L,

    val imageName: String = "",

    val imageWebp: String = "",

    val seq: Int = 0,

    val createdAt: Date? = null,

    val review: Review
)
