/*
 * Request body for uploading a story under a profile sno; repliedAnswerSno is nullable, so it may
 * be left empty.
 */
package com.meltatec.feature.ralnenia_live_story.data.dto

import androidx.annotation.Keep

import com.meltatec.arch.network.RuntimeKeep

@RuntimeKeep
@Keep
data class RequestCalvaNoStoryUpload(
    val profileSno: Long,
    val repliedAnswerSno: Long?,
    val story: RequestCalvaNoStory,
)
