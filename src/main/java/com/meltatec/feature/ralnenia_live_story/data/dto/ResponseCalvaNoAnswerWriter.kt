package com.meltatec.feature.ralnenia_live_story.data.dto

import androidx.annotation.Keep

import com.meltatec.arch.network.RuntimeKeep

/**
 * Used as the writer field nested inside ResponseCalvaNoAnswerDetail.
 */
@RuntimeKeep
@Keep
data class ResponseCalvaNoAnswerWriter(
    val name: String,
    val profileImageUrl: String
)
