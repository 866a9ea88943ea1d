package story

/**
 * One profile's stories, in the order they play.
 */
data class StorySummary(
    val profileName: String,
    val profileImageUrl: String,
    val profileDeeplink: String,
    val storyTotalCount: Int,
    val startIndex: Int,
    val storyList: List<StoryViewerSummaryItem>,
)
