package story

import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent
import com.meltatec.feature.ralnenia_live_story.domain.model.StoryContentTag
import com.meltatec.feature.ralnenia_live_story.domain.model.StoryContentVisibility
import com.meltatec.feature.ralnenia_live_story.domain.model.StoryMarket
import com.meltatec.feature.ralnenia_live_story.domain.model.StoryMedia

/**
 * overlayMedia, reportsDeeplink and market may be null.
 */
data class StoryViewerDetail(
    val backgroundMedia: StoryMedia,
    val overlayMedia: StoryMedia?,
    val createdAt: String,
    val viewedUserCount: Int,
    val isLiked: Boolean,
    val stickers: List<StickerContent>,
    val reportsDeeplink: String?,
    val contentVisibility: StoryContentVisibility,
    val buttons: List<StoryActionButton>,
    val market: StoryMarket?,
    val contentTags: List<StoryContentTag>,
)
