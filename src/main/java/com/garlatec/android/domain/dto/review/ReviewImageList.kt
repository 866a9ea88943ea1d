/*
 * Holds review photos together with a separate total count.
 */
package com.garlatec.android.domain.dto.review

import com.garlatec.android.domain.dto.ReviewImage

data class ReviewImageList(val photos: List<ReviewImage>, val totalCount: Int)
