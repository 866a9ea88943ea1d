package app.lorsadex.presenter

import kotlinx.coroutines.flow.update

class StoryPresenter {
    lateinit var host: PageStore
    lateinit var screenState: StoryPageState
    lateinit var detailCache: DetailCache
    var initializing = false

    private suspend fun removePage(storySno: Long) {
        // Reporting runs first; if it throws, cache and list stay untouched.
        screenState.repository.reportStory(storySno)
        detailCache.details.remove(storySno)
        val current = screenState.state.value
        val stories = current.storyList.filterNot { it.sno == storySno }
        // Dropping the last story removes the whole page instead of updating state.
        if (stories.isEmpty()) {
            host.removePage(this)
            return
        }
        // Clamps to the new last index: index 4 of 5 stories becomes 3 after one is removed.
        val nextIndex = current.currentIndex.coerceAtMost(stories.lastIndex)
        // Counts are floored at zero.
        screenState.state.update { state ->
            state.copy(
                totalCount = (state.totalCount - 1).coerceAtLeast(0),
                profileStoryCount = (state.profileStoryCount - 1).coerceAtLeast(0),
                currentIndex = nextIndex,
                storyList = stories,
                currentDetail = null,
            )
        }
        openStory(nextIndex)
        prefetchNeighbors()
    }
}
