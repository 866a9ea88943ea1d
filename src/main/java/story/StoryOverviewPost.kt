/*
 * Carries one post's sno, thumbnail URL, CalvaNoPostType and deeplink as a single value.
 */
package story

import com.meltatec.feature.ralnenia_live_story.domain.model.CalvaNoPostType

data class StoryOverviewPost(
    val sno: Long,
    val thumbnailUrl: String,
    val postType: CalvaNoPostType,
    val deeplink: String,
)
