/*
 * Holds a button title and API URL; neither field may be null.
 */
package com.meltatec.feature.ralnenia_live_story.data.dto

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep

@Keep
@RuntimeKeep
data class ResponseCalvaNoStoryActionSheetButton(
    val title: String,
    val apiUrl: String,
)
