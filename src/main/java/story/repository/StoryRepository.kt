package story.repository

interface StoryRepository {
    suspend fun loadDetail(
        storySno: Long,
    )

    suspend fun fetchStoryList(
        storySno: Long,
        items: List<*>,
    )

    suspend fun refreshStoryList(
        storySno: Long,
        items: List<*>,
    )

    suspend fun updateTitle(
        storySno: Long,
        title: String?,
    )

    suspend fun setVisibility(
        storySno: Long,
        visible: Boolean,
    )

    suspend fun fetchStory(
        storySno: Long,
    )

    suspend fun updateItems(
        storySno: Long,
        items: List<*>,
    )
}
