package app.main

import androidx.lifecycle.SavedStateHandle
import app.repository.UserRepository2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import screen.ScreenViewModel
import screen.ScreenContext

class SearchViewModel(
    savedStateHandle: SavedStateHandle,
    private val searchRepository: UserRepository2,
    screenContext: ScreenContext,
) : ScreenViewModel(screenContext) {

    /**
     * Read once at construction. A missing "SEARCH_KEYWORD" gives an empty string.
     */
    val keyword = savedStateHandle.get<String>("SEARCH_KEYWORD") ?: ""

    /**
     * Later changes to this state do not update keyword.
     */
    private val keywordState = MutableStateFlow(keyword)

    val keywordFlow = keywordState.asStateFlow()
}
