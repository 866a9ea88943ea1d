package search

import app.repository.UserRepository2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import screen.ScreenContext
import screen.ScreenViewModel

internal class PopularSearchViewModel(
    val searchKeywordRepository: UserRepository2,
    screenContext: ScreenContext
) : ScreenViewModel(screenContext) {

    /**
     * Starts true, so loading shows until the local store first emits.
     */
    val loadingState = MutableStateFlow(true)
    val loading = loadingState.asStateFlow()
    /**
     * Collected eagerly from construction; until the first emission, recentKeywords is emptyList()
     * and loading stays true.
     */
    val recentKeywords = searchKeywordRepository.userLocalStore().onEach {
        loadingState.value = false
    }.stateIn(screenContext, SharingStarted.Eagerly, emptyList())
    val emptyState = MutableStateFlow(false)
    val showEmpty = emptyState.asStateFlow()

    /** Edit mode of the recent keywords: while on, a tapped keyword is deleted instead of searched. */
    val deletableState = MutableStateFlow(false)
    val isDeletable = deletableState.asStateFlow()

    /** The edit/close button: switches edit mode. */
    fun setDeletable(tag: String) {
        deletableState.value = !deletableState.value
    }

    fun onDeleteRecent(keyword: String) {
        screenContext.launch { removeKeyword(keyword) }
    }

    fun onClickDeleteAllRecent() {
        screenContext.launch { clearAllSearchQuery() }
    }

    /** Puts [keyword] first among the recent keywords (at most 10 kept). */
    suspend fun saveKeyword(keyword: String) = SaveKeywordLambda(this, keyword)()

    /** Marks [keyword] deleted among the recent keywords. */
    suspend fun removeKeyword(keyword: String) = RemoveKeywordLambda(this, keyword)()

    /** Asks for confirmation, then marks every recent keyword deleted. */
    suspend fun clearAllSearchQuery() = ClearAllKeywordsLambda(this)()
}
