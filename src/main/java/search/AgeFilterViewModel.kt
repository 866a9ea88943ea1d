package search

import app.navigation.UiEvent
import app.repository.UserRepository2
import com.garlatec.android.domain.dto.search.PopularQueryList
import com.meltatec.feature.ably.data.dao.filter.ResponseAgeFilterOptions
import com.meltatec.feature.ably.domain.dto.AgeTag
import com.meltatec.feature.ably.domain.dto.RankState
import com.meltatec.feature.ably.domain.dto.SearchKeyword
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import screen.ScreenContext
import search.ui.AgeTagClickHandler
import screen.ScreenViewModel

/**
 * The search screen's popular keywords with their age filter: the filter options load first (the
 * default tag selected), then the keywords of the selected age. A failed load shows the
 * keyword-load error dialog.
 */
class AgeFilterViewModel(
    val searchKeywordRepository: UserRepository2,
    screenContext: ScreenContext
) : ScreenViewModel(screenContext) {

    private val uiState = MutableStateFlow(PopularSearchTagListUiState())
    val popularSearchTags = uiState.asStateFlow()

    private val onError = KeywordLoadErrorHandler(this)

    init {
        screenContext.launch {
            runCatching { searchKeywordRepository.saveUser() as ResponseAgeFilterOptions }
                .onSuccess { options ->
                    uiState.value = uiState.value.copy(filters = options.ages, selectedFilterTag = options.default)
                    loadQueries(options.default)
                }
                .onFailure(onError)
        }
    }

    /** The age tag's click (AgeTagClickHandler logs it first). */
    fun onClickTag(tag: AgeTag) = AgeTagClickHandler(this)(tag)

    /** Selects [keyword] as the age filter and loads its popular keywords. */
    fun trackSearchKeyword(keyword: AgeTag) {
        uiState.value = uiState.value.copy(selectedFilterTag = keyword)
        screenContext.launch { loadQueries(keyword) }
    }

    fun sendEvent(event: UiEvent) {
        emit(event)
    }

    private suspend fun loadQueries(tag: AgeTag?) {
        runCatching { searchKeywordRepository.pageUser(tag?.value?.toIntOrNull() ?: 0) as PopularQueryList }
            .onSuccess { list ->
                // A reply for a tag that is no longer selected is dropped.
                if (uiState.value.selectedFilterTag != tag) return
                uiState.value = uiState.value.copy(
                    timestamp = list.referenceTime,
                    queries = list.queries.map {
                        SearchKeyword.Popular.Query(it.keyword, it.rank, it.ageRange, RankState.valueOf(it.rankState.name))
                    }
                )
            }
            .onFailure(onError)
    }
}
