package com.meltatec.feature.ralnenia_live_story.data.dto

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep
import com.meltatec.feature.ralnenia_live_story.domain.model.StoryMedia

/**
 * 스토리 컨텐츠 요청
 */
@RuntimeKeep
@Keep
data class RequestCalvaNoStory(
    val backgroundMedia: StoryMedia,
    val overlayMedia: StoryMedia,
    val stickers: List<RequestCalvaNoSticker>,
    val dynamicStickers: List<RequestCalvaNoSticker>
)
