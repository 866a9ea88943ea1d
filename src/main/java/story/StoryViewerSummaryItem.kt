/*
 * Holds one story's sno, background media, optional overlay media and mute flag.
 */
package story

import com.meltatec.feature.ralnenia_live_story.domain.model.StoryMedia

data class StoryViewerSummaryItem(
    val sno: Long,
    val backgroundMedia: StoryMedia,
    val overlayMedia: StoryMedia?,
    val isMuted: Boolean,
)
