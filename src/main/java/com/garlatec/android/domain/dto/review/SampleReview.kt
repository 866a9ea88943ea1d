package com.garlatec.android.domain.dto.review

import com.garlatec.android.domain.dto.ReviewEval
import rh.c_2

data class SampleReview(
    val sno: Long,
    val contents: String,
    val eval: Int,
    @c_2("images_webp", alternate = ["images"])
    var images: List<String>,
) {
    /**
     * Looked up from the raw eval integer on every read, never stored.
     */
    val reviewEval: ReviewEval
        get() = ReviewEval.get(eval)
}
