/*
 * Wraps a single Long storySno, kept from code shrinking by @Keep.
 */
package com.meltatec.feature.ralnenia_live_story.data.dto

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep

@Keep
@RuntimeKeep
data class ResponseCalvaNoStoryUpload(
    val storySno: Long,
)
