/*
 * Story detail payload: the story item is required, while the reports deeplink, action buttons,
 * market and content tag list each default to null when absent.
 */
package com.meltatec.feature.ralnenia_live_story.data.dto

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep
import com.meltatec.feature.ralnenia_live_story.domain.model.StoryContentTag
import com.meltatec.feature.ralnenia_live_story.domain.model.StoryMarket

@Keep
@RuntimeKeep
data class ResponseCalvaNoStoryDetail(
    val story: ResponseCalvaNoStoryItem,
    val reportsDeeplink: String? = null,
    val buttons: List<ResponseCalvaNoStoryActionButton>? = null,
    val market: StoryMarket? = null,
    val contentTagList: List<StoryContentTag>? = null,
)
