/*
 * Overview item for one post, holding a thumbnail URL and a CalvaNoPostType; deeplink defaults to
 * null, so Kotlin callers may omit it.
 */
package com.meltatec.feature.ralnenia_live_story.data.dto

import androidx.annotation.Keep

import com.meltatec.arch.network.RuntimeKeep
import com.meltatec.feature.ralnenia_live_story.domain.model.CalvaNoPostType

@RuntimeKeep
@Keep
data class ResponseCalvaNoPostOverviewItem(
    val sno: Long,
    val thumbnailUrl: String,
    val postType: CalvaNoPostType,
    val deeplink: String? = null
)
