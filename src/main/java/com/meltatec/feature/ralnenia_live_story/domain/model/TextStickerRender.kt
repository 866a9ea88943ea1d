/*
 * Text and optional background colors for drawing a text sticker, held as strings.
 */
package com.meltatec.feature.ralnenia_live_story.domain.model

import androidx.annotation.Keep

import com.meltatec.arch.network.RuntimeKeep

@Keep
@RuntimeKeep
data class TextStickerRender(
    val textColor: String,
    val backgroundColor: String? = null,
) {
    @Keep
    @RuntimeKeep
    companion object {
        /**
         * Only the text color is set, so the background stays null.
         */
        val Default = TextStickerRender(textColor = "#ffffff")
    }
}
