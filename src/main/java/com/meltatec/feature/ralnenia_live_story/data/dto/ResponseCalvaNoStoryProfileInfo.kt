/*
 * Groups a profile's name, image URL and deeplink as three required, non-null strings.
 */
package com.meltatec.feature.ralnenia_live_story.data.dto

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep

@Keep
@RuntimeKeep
data class ResponseCalvaNoStoryProfileInfo(
    val name: String,
    val profileImageUrl: String,
    val deeplink: String,
)
