package com.meltatec.feature.ralnenia_live_story.data.dto

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep

/**
 * All fields default to null. Note that button uses ResponseCalvaNoStoryActionSheetButton, not
 * ResponseCalvaNoStoryActionButton.
 */
@RuntimeKeep
@Keep
data class ResponseCalvaNoStoryActionData(
    val thumbnailUrl: String? = null,
    val title: String? = null,
    val description: String? = null,
    val button: ResponseCalvaNoStoryActionSheetButton? = null,
    val message: String? = null,
)
