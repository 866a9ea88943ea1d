package com.meltatec.feature.ralnenia_live_story.data.dto

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerTransform

/**
 * 스티커
 */
@Keep
@RuntimeKeep
data class RequestCalvaNoSticker(
    val type: CalvaNoStickerType,
    val transform: StickerTransform,
    val content: RequestCalvaNoStickerContent
)
