/*
 * One media item typed by MediaType2 at a url; the blur flag and thumbnail url default to null.
 */
package com.meltatec.feature.ralnenia_live_story.domain.model

import androidx.annotation.Keep

import com.meltatec.arch.network.RuntimeKeep

import story.MediaType2

@Keep
@RuntimeKeep
data class StoryMedia(
    val type: MediaType2,
    val url: String,
    val isBlur: Boolean? = null,
    val thumbnailUrl: String? = null,
)
