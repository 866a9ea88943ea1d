/*
 * Lists the sticker kinds a story can carry, with GOODS, ONBOARD and POST_OVERVIEW flagged dynamic
 * and TEXT, PROMPT and REPLY not.
 */
package com.meltatec.feature.ralnenia_live_story.data.dto

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep

/**
 * 스티커 타입
 */
@Keep
@RuntimeKeep
enum class CalvaNoStickerType(val isDynamic: Boolean) {
    TEXT(false),
    PROMPT(false),
    REPLY(false),

    // 동적 스티커 (isDynamic = true)
    GOODS(true),
    ONBOARD(true),
    POST_OVERVIEW(true);
}
