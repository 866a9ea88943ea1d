/*
 * Backs a search suggestion screen, exposing popular, recommended and type-ahead keywords, banner
 * text and the query as flows tied to the screen context. On creation it loads the recommended
 * keywords for the delivery type once, starts a suggester lookup driven by the query, and logs a
 * screen view. A failed keyword load goes to KeywordListErrorHandler, which reports back through
 * sendUiEvent. Each click or submit entry point builds a small helper around this view model and
 * calls it.
 */
package search

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.domain.dto.section.logging.InhouseLoggingAction as AblyOnlyLoggingAction
import com.garlatec.android.domain.dto.section.logging.DataParam
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import app.coroutine.collectInScope
import app.coroutine.launchWithHandler
import app.navigation.UiEvent
import app.repository.UserRepository2
import com.garlatec.android.domain.dto.search.SuggesterList
import com.meltatec.feature.ably.data.dao.suggester.ResponseTopKeywordList
import com.meltatec.feature.ably.domain.dto.SearchKeyword
import com.meltatec.feature.ably.domain.dto.SearchKeyword.Suggester
import search.ui.QueryUpdater
import search.ui.RecentKeywordClick
import search.ui.RecommendKeywordClick
import search.ui.SearchSubmitter
import search.ui.SuggestionClickHandler
import app.repository.SettingsRepository
import screen.ScreenContext
import screen.ScreenViewModel
import analytics3.AutoCompleteType
import analytics3.CompositeTracker
import kotlinx.coroutines.flow.filterNotNull

class SearchSuggestViewModel(
    configRepository: SettingsRepository,
    val searchKeywordRepository: UserRepository2,
    screenContext: ScreenContext,
) : ScreenViewModel(screenContext) {

  /**
   * Upstream collection stops 5 seconds after the last subscriber leaves, and the value starts as
   * an empty list.
   */
  val popularKeywords =
        searchKeywordRepository.userLocalStore()
            .stateIn(screenContext, SharingStarted.WhileSubscribed(5_000), emptyList())

  /**
   * Filled once in init; each item's index is its position in the response, so the third keyword
   * gets index 2.
   */
  private val _suggesters: MutableStateFlow<List<SearchKeyword.Recommend>> =
      MutableStateFlow(emptyList())
  val recentKeywords = _suggesters.asStateFlow()

  private val _suggesterList: MutableStateFlow<List<Suggester>> =
        MutableStateFlow(emptyList())
  val suggesterListState = _suggesterList.asStateFlow()

  /**
   * Read once at construction and falls back to "fast" when the saved state has no entry; the
   * banner, keyword list and suggester requests all use it.
   */
  val deliveryType = (screenContext.savedState.get("delivery_type") as String?) ?: "fast"

  /**
   * Nulls are dropped, so the title stays "" until the settings flow first yields a non-null
   * value.
   */
  val bannerTitle: StateFlow<String> =
        configRepository.observeFiltered(deliveryType).filterNotNull()
            .stateIn(screenContext, SharingStarted.WhileSubscribed(5_000), "")

  /**
   * Unlike the title, this starts collecting at once and keeps going for the screen context's
   * lifetime, with or without subscribers.
   */
  val bannerSubtitle: StateFlow<String> =
      configRepository.observeSection(deliveryType).filterNotNull()
            .stateIn(screenContext, SharingStarted.Eagerly, "")

  private val _searchQuery: MutableStateFlow<String> = MutableStateFlow("")
  /**
   * The same mutable flow as the private field, so any write through it drives the suggester
   * pipeline below.
   */
  val searchQuery: MutableStateFlow<String> = _searchQuery
  val searchQueryState = _searchQuery.asStateFlow()

  init {
    screenContext.launchWithHandler(
      block = {
        (searchKeywordRepository.findUser(deliveryType) as ResponseTopKeywordList).keywords.let { actualList ->
          _suggesters.value = actualList.mapIndexed { index, it -> SearchKeyword.Recommend(it.id, it.keyword, index, it.deepLink) }
        }
      },
      onError = KeywordListErrorHandler(this)
    )

    // Empty queries are dropped before the debounce, so clearing the text sends no request and the
    // last suggesters stay. Typing "a" then "ab" within 100 ms requests only "ab".
    FilteredSearchFlow(_searchQuery)
        .debounce(100)
        .onEach {
          (searchKeywordRepository.linkUser(it, deliveryType) as SuggesterList).run {
            _suggesterList.value = querySuggesters
          }
        }
        .collectInScope(screenContext)

    // Sent once per view model creation.
    screenContext.tracker.trackEventObjectWithDefaults(AnalyticsEvent.VIEW_SEARCH_MODAL)
  }

  fun logSearchKeywordEvent(
    keyword: String,
    type: AutoCompleteType,
    baseAnalyticsInfo: Map<String, Any>?
  ) {
    // When baseAnalyticsInfo shares a key with these, these values win because the right side of
    // the map plus overrides.
    val searchKeywordParam =  mapOf(
      AnalyticsParam.SEARCH_TYPE.toPair(type.value),
      AnalyticsParam.SEARCH_KEYWORD.toPair(keyword),
      AnalyticsParam.IS_TODAY_SEARCH.toPair(true)
    )
    val tracker = screenContext.tracker
    val bannerEvent = AnalyticsEvent.VIEW_BANNER
    // The second map carries the in-house logging fields; the list id is the lowercase enum name
    // of the type.
    tracker.trackEventWithDefaults("SEARCH_KEYWORD", 36, baseAnalyticsInfo?.let { it + searchKeywordParam } ?: searchKeywordParam, mapOf(
        DataParam.LOGGING_EVENT_NAME.fieldName to AblyOnlyLoggingAction.KeywordSearch.id,
        DataParam.SEARCH_QUERY.fieldName to keyword,
        DataParam.LIST_ID.fieldName to type.name.lowercase()
      ))
  }

  /**
   * Each call builds a fresh helper around this view model.
   */
  fun updateQuery(query: String) = QueryUpdater(this)(query)

  fun onSearch(): Boolean = SearchSubmitter(this)()

  fun onClickSuggesterKeyword(suggester: Suggester, index: Int) = SuggestionClickHandler(this)(suggester, index)

  fun onClickRecentKeyword(keyword: String) = RecentKeywordClick(this)(keyword)

  fun onClickRecommendKeyword(item: SearchKeyword.Recommend) = RecommendKeywordClick(this)(item)

  /**
   * Public route to emit, used by KeywordListErrorHandler.
   */
  fun sendUiEvent(event: UiEvent) {
    emit(event)
  }

  // Emits only the non-empty values of the search query.
  private class FilteredSearchFlow(
    private val searchQuery: MutableStateFlow<String>
  ) : Flow<String> {

    private class FilteredSearchCollector(private val collector: FlowCollector<String>)
      : FlowCollector<String> {

      override suspend fun emit(value: String) {
        if (value.isNotEmpty()) {
          collector.emit(value)
        }
      }
    }

    /**
     * A StateFlow never completes, so this runs until the collecting coroutine is cancelled.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
      searchQuery.collect(FilteredSearchCollector(collector))
    }
  }
}
