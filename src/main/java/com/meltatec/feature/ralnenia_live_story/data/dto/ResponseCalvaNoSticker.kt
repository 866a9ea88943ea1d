/*
 * Sticker response pairing an sno and CalvaNoStickerType with content and a StickerTransform taken
 * directly from the domain model.
 */
package com.meltatec.feature.ralnenia_live_story.data.dto

import androidx.annotation.Keep

import com.meltatec.arch.network.RuntimeKeep
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerTransform

@RuntimeKeep
@Keep
data class ResponseCalvaNoSticker(
    val sno: Long,
    val type: CalvaNoStickerType,
    val transform: StickerTransform,
    val content: ResponseCalvaNoStickerContent
)
