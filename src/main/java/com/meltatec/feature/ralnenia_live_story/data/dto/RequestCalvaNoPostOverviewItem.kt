package com.meltatec.feature.ralnenia_live_story.data.dto

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep
import com.meltatec.feature.ralnenia_live_story.domain.model.CalvaNoPostType

/**
 * 게시물 개요 항목
 */
@Keep
@RuntimeKeep
data class RequestCalvaNoPostOverviewItem(
    val sno: Long,
    val thumbnailUrl: String,
    val postType: CalvaNoPostType,
    val deeplink: String,
)
