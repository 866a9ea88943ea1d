/*
 * Holds a short review whose images Gson fills from either JSON key.
 */
package com.meltatec.feature.ably.domain.dto.review

import com.meltatec.feature.ably.domain.dto.ReviewEval
import com.google.gson.annotations.SerializedName

data class SampleReview(
    val sno: Long,
    val contents: String,
    val eval: Int,
    val isBestReview: Boolean,
    @SerializedName(value = "images_webp", alternate = ["images"]) var images: List<String>,
) {
    /**
     * Recomputed on each read from the raw eval number, so it may be null.
     */
    val reviewEval: ReviewEval?
        get() = ReviewEval.get(eval)
}
