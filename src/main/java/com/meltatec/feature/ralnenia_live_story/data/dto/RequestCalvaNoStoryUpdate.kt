package com.meltatec.feature.ralnenia_live_story.data.dto

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep

/**
 * 스토리 업데이트 요청 body
 */
@RuntimeKeep
@Keep
data class RequestCalvaNoStoryUpdate(
    val profileSno: Long,
    val story: RequestCalvaNoStory
)
