package story

import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent
import com.meltatec.feature.ralnenia_live_story.domain.model.StoryContentTag
import com.meltatec.feature.ralnenia_live_story.domain.model.StoryContentVisibility
import com.meltatec.feature.ralnenia_live_story.domain.model.StoryMarket
import com.meltatec.feature.ralnenia_live_story.domain.model.StoryMedia

/**
 * overlayMedia, reportsDeeplink and market may be null. buttons is a mutable ArrayList, and copy()
 * shares that same list instance.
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
    val buttons: ArrayList<StoryActionSheetButton>,
    val market: StoryMarket?,
    val contentTags: List<StoryContentTag>,
)
