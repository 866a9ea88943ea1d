/*
 * Pairs an action type with its data; each is null when the response omits it.
 */
package com.meltatec.feature.ralnenia_live_story.data.dto

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep

@Keep
@RuntimeKeep
data class ResponseCalvaNoStoryActionDisplay(
    val type: CalvaNoStoryActionType? = null,
    val data: ResponseCalvaNoStoryActionData? = null,
)
