/*
 * Guide content parsed from config as a list of title and subtitle pairs.
 */
package com.meltatec.feature.review_write_video.viewmodel

data class ReviewWriteGuide internal constructor(
    val guideList: List<Description>
) {

    data class Description internal constructor(
        val title: String,
        val subTitle: String
    )
}
