/*
 * Describes one action button whose type may be omitted, but whose title, icon URL and API URL are
 * required.
 */
package com.meltatec.feature.ralnenia_live_story.data.dto

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep

@RuntimeKeep
@Keep
data class ResponseCalvaNoStoryActionButton(
    val type: String? = null,
    val title: String,
    val iconUrl: String,
    val apiUrl: String,
)
