/*
 * A named tag with a numeric sno; deeplink defaults to empty when omitted.
 */
package com.meltatec.feature.ralnenia_live_story.domain.model

import androidx.annotation.Keep

import com.meltatec.arch.network.RuntimeKeep

@Keep
@RuntimeKeep
data class StoryContentTag(
    val sno: Long,
    val name: String,
    val deeplink: String = "",
)
