package story

/**
 * storyList is star-projected, so its elements read back only as Any?.
 */
data class StorySummary(
    val profileName: String,
    val profileImageUrl: String,
    val profileDeeplink: String,
    val storyTotalCount: Int,
    val startIndex: Int,
    val storyList: ArrayList<*>,
)
