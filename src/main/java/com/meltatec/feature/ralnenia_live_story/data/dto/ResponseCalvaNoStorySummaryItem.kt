/*
 * Describes one summary entry: a Long sno, required background media, optional overlay media and a
 * nullable muted flag.
 */
package com.meltatec.feature.ralnenia_live_story.data.dto

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep
import com.meltatec.feature.ralnenia_live_story.domain.model.StoryMedia

@Keep
@RuntimeKeep
data class ResponseCalvaNoStorySummaryItem(
    val sno: Long,
    val backgroundMedia: StoryMedia,
    val overlayMedia: StoryMedia?,
    val isMuted: Boolean?,
)
