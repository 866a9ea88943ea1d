package com.meltatec.feature.ralnenia_live_story.data.dto

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep

/**
 * 온보딩 스티커 클릭 요청
 */
@Keep
@RuntimeKeep
data class RequestCalvaNoOnboardStickerClick(
    val stickerSno: Long,
)
