package com.meltatec.feature.ralnenia_live_story.data.dto

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep

/**
 * 프롬프트 응답 생성
 */
@Keep
@RuntimeKeep
data class RequestCalvaNoPromptAnswer(
    val stickerSno: Long,
    val answerText: String,
)
