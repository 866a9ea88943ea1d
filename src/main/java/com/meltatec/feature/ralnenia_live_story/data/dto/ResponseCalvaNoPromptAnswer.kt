/*
 * Prompt answer response that carries only a single answer sno.
 */
package com.meltatec.feature.ralnenia_live_story.data.dto

import androidx.annotation.Keep

import com.meltatec.arch.network.RuntimeKeep

@RuntimeKeep
@Keep
data class ResponseCalvaNoPromptAnswer(
    val answerSno: Long
)
