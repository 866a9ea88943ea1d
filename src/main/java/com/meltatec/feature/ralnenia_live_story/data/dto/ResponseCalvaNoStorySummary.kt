/*
 * Bundles profile info with a list of story entries, plus a separate total count and start index.
 */
package com.meltatec.feature.ralnenia_live_story.data.dto

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep

@Keep
@RuntimeKeep
data class ResponseCalvaNoStorySummary(
    val profileInfo: ResponseCalvaNoStoryProfileInfo,
    val storyTotalCount: Int,
    val startIndex: Int,
    val storyList: List<ResponseCalvaNoStorySummaryItem>,
)
