package app.main

import androidx.lifecycle.SavedStateHandle
import app.repository.UserRepository2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import screen.ScreenViewModel
import screen.ScreenContext

class SearchViewModel(
    savedStateHandle: SavedStateHandle,
    internal val searchRepository: UserRepository2,
    screenContext: ScreenContext,
) : ScreenViewModel(screenContext) {

    /**
     * Read once at construction. A missing "SEARCH_KEYWORD" gives an empty string.
     */
    val keyword = savedStateHandle.get<String>("SEARCH_KEYWORD") ?: ""

    /**
     * Later changes to this state do not update keyword.
     */
    internal val keywordState = MutableStateFlow(keyword)

    val keywordFlow = keywordState.asStateFlow()

    /** The market name as typed. */
    fun onChangeKeyword(keyword: String) {
        keywordState.value = keyword
    }

    /** Sends the typed market name as an entry request; an empty name sends nothing. */
    fun onSubmit() {
        val keyword = keywordState.value
        if (keyword.isNotEmpty()) screenContext.launch { SearchAnalyticsAction(this@SearchViewModel, keyword)() }
    }
}
