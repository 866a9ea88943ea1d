package search

import analytics.AnalyticsScreen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import repository.SearchKeywordRepository
import screen.ScreenContext
import screen.ScreenViewModel
import app.tracing.IndexedSpanProvider
import app.tracing.Span

class SearchHomeViewModel(

  private val searchKeywordRepository: SearchKeywordRepository,
  retainedPerformanceProvider: IndexedSpanProvider,
  screenContext: ScreenContext
) : ScreenViewModel(screenContext) {

  val recentKeywords =
      searchKeywordRepository.userRemoteStore().stateIn(screenContext, SharingStarted.a(2), emptyList())

  private val _query = MutableStateFlow("")
  val query = _query.asStateFlow()

  private val _suggestions: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())
  val suggestions = _suggestions.asStateFlow()

  // Index of the retained performance span kept across recreation; 0 when none was saved.
  private val performanceId =
      (screenContext.savedState.get("_RetainedHolder_KEY") as Int?) ?: 0

  private val marketRanking = AnalyticsScreen.MARKET_RANKING

  private val retainedPerformance = retainedPerformanceProvider.getSpanAt(performanceId)
  private val viewModelName = SearchHomeViewModel::class.java.name
  /**
   * Created at construction, so this child span times from view model creation until fetchData
   * returns.
   */
  private val resourceTimer: Span = retainedPerformance.createChild("resource", viewModelName)

  init {
    screenContext.launch {
      // The child span ends before its parent, and both end before query and suggestions are
      // published. If fetchData throws, neither span ends and both values keep their empty
      // defaults.
      val (actualQuery, actualSuggestions) = searchKeywordRepository.fetchData()
      resourceTimer.end()
      retainedPerformance.end()
      _query.value = actualQuery
      _suggestions.value = actualSuggestions
    }
  }
}
