/*
 * Carries one story's values: creation time as text, like state, viewer count, required background
 * and optional overlay media, plus sticker lists.
 */
package com.meltatec.feature.ralnenia_live_story.data.dto

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep
import com.meltatec.feature.ralnenia_live_story.domain.model.StoryContentVisibility
import com.meltatec.feature.ralnenia_live_story.domain.model.StoryMedia

/**
 * Constructor calls may omit contentVisibility (null) and dynamicStickers (empty list).
 */
@Keep
@RuntimeKeep
data class ResponseCalvaNoStoryItem(
    val createdAt: String,
    val contentVisibility: StoryContentVisibility? = null,
    val isLiked: Boolean,
    val viewedUserCount: Int,
    val backgroundMedia: StoryMedia,
    val overlayMedia: StoryMedia?,
    val stickers: List<ResponseCalvaNoSticker>,
    val dynamicStickers: List<ResponseCalvaNoSticker> = emptyList(),
)
