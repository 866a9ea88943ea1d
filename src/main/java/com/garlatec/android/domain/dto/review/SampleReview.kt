/*
 * Models a sample review; Gson fills images from images_webp, or from the alternate images key.
 */
package com.garlatec.android.domain.dto.review

import com.garlatec.android.domain.dto.ReviewEval
import com.google.gson.annotations.SerializedName

data class SampleReview(
    val sno: Long,
    val contents: String,
    val eval: Int,
    @SerializedName("images_webp", alternate = ["images"])
    var images: List<String>,
) {
    /**
     * The lookup runs on every read, and its result is nullable.
     */
    val reviewEval: ReviewEval?
        get() = ReviewEval.get(eval)
}
