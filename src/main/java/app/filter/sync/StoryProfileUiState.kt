/*
 * Holds an immutable snapshot of one profile's story viewer: the summary list and the position in
 * it, the current story's detail, its tagged goods and per-story failures. Properties that look up
 * the current story by currentIndex use getOrNull, so an index outside storyList, as with an empty
 * list, gives null instead of throwing.
 */
package app.filter.sync

import com.meltatec.feature.ralnenia_live_story.domain.model.StoryContentVisibility
import com.meltatec.feature.ralnenia_live_story.domain.model.StoryMedia
import story.StoryViewerDetail
import story.StoryViewerSummaryItem

data class StoryProfileUiState(
    val profileSno: Long,
    val pageKey: String,
    val isSummaryLoaded: Boolean = false,
    val isSummaryFailed: Boolean = false,
    val totalCount: Int = 0,
    val profileStoryCount: Int = 0,
    val currentIndex: Int = 0,
    val storyList: List<StoryViewerSummaryItem> = emptyList(),
    val currentDetail: StoryViewerDetail? = null,
    val taggedGoods: TaggedGoodsState = TaggedGoodsState(),
    val isMyProfile: Boolean = false,
    val promptAnswer: EditSession? = null,
    val failedStorySnos: Set<Long> = emptySet(),
    val failedStoryMessages: Map<Long, String> = emptyMap(),
    val profileName: String = "",
    val profileImageUrl: String? = null,
    val profileDeeplink: String? = null,
    val progressResetKey: Int = 0,
    val onboardConfettiKey: Int = 0,
) {
    /**
     * While no detail is loaded, this returns a default-constructed visibility rather than null.
     */
    val currentVisibility: StoryContentVisibility
        get() = currentDetail?.contentVisibility ?: StoryContentVisibility()

    /**
     * Uses the loaded detail's media first, then the media of the summary item at currentIndex.
     */
    val currentMedia: StoryMedia?
        get() = currentDetail?.backgroundMedia ?: storyList.getOrNull(currentIndex)?.backgroundMedia

    val currentStorySno: Long?
        get() = storyList.getOrNull(currentIndex)?.sno
}
