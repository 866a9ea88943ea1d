package search

import analytics.AnalyticsScreen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.repository.UserRepository2
import com.meltatec.feature.ably.data.dao.suggester.ResponseTopKeywordList
import com.meltatec.feature.ably.domain.dto.SearchKeyword
import com.meltatec.feature.ably.domain.entity.search.SearchBeautyKeyword
import screen.ScreenContext
import screen.ScreenViewModel
import app.tracing.IndexedSpanProvider
import app.tracing.Span

class SearchHomeViewModel(

  private val searchKeywordRepository: UserRepository2,
  retainedPerformanceProvider: IndexedSpanProvider,
  screenContext: ScreenContext
) : ScreenViewModel(screenContext) {

  /** The recommended keywords, fetched again whenever the recent keywords change. */
  @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
  val recommendSearchTags =
      searchKeywordRepository.userRemoteStore().mapLatest {
        (searchKeywordRepository.findUser(null) as ResponseTopKeywordList).keywords.mapIndexed { index, it ->
          SearchKeyword.Recommend(it.id, it.keyword, index, it.deepLink)
        }
      }.stateIn(screenContext, SharingStarted.WhileSubscribed(5_000), emptyList())

  private val _query = MutableStateFlow("")
  val beautyTitle = _query.asStateFlow()

  private val _suggestions: MutableStateFlow<List<SearchBeautyKeyword>> = MutableStateFlow(emptyList())
  val beautyKeywords = _suggestions.asStateFlow()

  // Index of the retained performance span kept across recreation; 0 when none was saved.
  private val performanceId =
      (screenContext.savedState.get("_RetainedHolder_KEY") as Int?) ?: 0

  private val marketRanking = AnalyticsScreen.MARKET_RANKING

  private val retainedPerformance = retainedPerformanceProvider.getSpanAt(performanceId)
  private val viewModelName = SearchHomeViewModel::class.java.name
  /**
   * Created at construction, so this child span times from view model creation until the beauty keywords
   * return.
   */
  private val resourceTimer: Span = retainedPerformance.startChild("resource", viewModelName)

  init {
    screenContext.launch {
      // The child span ends before its parent, and both end before the beauty title and keywords are
      // published. If the request throws, neither span ends and both values keep their empty
      // defaults.
      val (actualQuery, actualSuggestions) = @Suppress("UNCHECKED_CAST") (searchKeywordRepository.logoutUser() as Pair<String, List<SearchBeautyKeyword>>)
      resourceTimer.finish()
      retainedPerformance.end()
      _query.value = actualQuery
      _suggestions.value = actualSuggestions
    }
  }
}
