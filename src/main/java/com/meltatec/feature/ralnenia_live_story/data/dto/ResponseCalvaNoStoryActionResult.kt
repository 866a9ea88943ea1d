/*
 * Wraps an optional action display, which is null when the payload omits it.
 */
package com.meltatec.feature.ralnenia_live_story.data.dto

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep

@Keep
@RuntimeKeep
data class ResponseCalvaNoStoryActionResult(
    val response: ResponseCalvaNoStoryActionDisplay? = null,
)
