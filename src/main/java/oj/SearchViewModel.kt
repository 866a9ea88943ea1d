/*
 * Runs a search screen. Typed text, suggestions, focus and the selected and recent queries are
 * held in state flows, while the query, delivery type and one-shot flags are restored from
 * SavedStateHandle so they survive recreation. On creation it starts SuggestDebounceLambda with
 * SuggesterErrorHandler as its error handler. A non-blank saved query is logged once, behind a
 * saved flag, and then submitted, and a saved filter token opens a filter screen after 500 ms.
 * submitSearch is the path that both init and related-keyword taps use to run a search, and the
 * nested classes at the end turn raw flow values into booleans.
 */
package oj

import ads.AdDisplayTracker
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import search.ui.StartedCollector
import app.text.decomposeHangul
import com.garlatec.android.domain.dto.search.SuggesterList
import com.meltatec.feature.ably.domain.dto.section.logging.InhouseLoggingAction as AblyOnlyLoggingAction
import com.garlatec.android.domain.dto.section.logging.DataParam
import com.meltatec.feature.commerce.domain.dto.DeliveryType
import com.meltatec.arch.ad.dto.CalbeTorLoadInfo
import com.meltatec.feature.ably.domain.dto.SearchKeyword
import com.meltatec.feature.ably.domain.entity.ad.calbetor.AblyCalbeTorSlotID
import com.meltatec.feature.ably.domain.entity.search.SearchAssistant
import app.repository.SettingsRepository
import app.repository.UserRepository2
import app.tracing.IndexedSpanProvider
import screen.ScreenContext
import screen.ScreenViewModel
import storage.datastore.DataStorePreferences
import app.coroutine.SavedStateProperty
import app.coroutine.launchWithHandler
import app.coroutine.savedStateProperty
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.effect3.Effect2
import app.navigation.EffectBatch
import app.navigation.NavigationRequest
import analytics.AnalyticsParam.CLICK_INDEX
import analytics.AnalyticsParam.IS_TODAY_SEARCH
import analytics.AnalyticsParam.REFERRER_SEARCH_KEYWORD
import analytics.AnalyticsParam.SEARCH_KEYWORD
import analytics.AnalyticsParam.SEARCH_KEYWORD_KEYSTROKE_COUNT
import analytics.AnalyticsParam.SEARCH_TYPE
import analytics.AnalyticsParam.SUGGESTED_WORDS_COUNT
import analytics.AnalyticsParam.TYPED_KEYSTROKE
import analytics.AnalyticsParam.TYPED_KEYSTROKE_COUNT
import analytics3.AutoCompleteType
import analytics.AnalyticsParam
import search.FetchAssociatedKeywords
import search.FetchSearchAssistant
import search.ShowImageTooltipJob
import search.SuggestDebounceLambda
import search.SuggesterErrorHandler
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

class SearchViewModel(
    handle: SavedStateHandle,
    configRepository: SettingsRepository,
    val searchKeywordRepository: UserRepository2,
    retainedPerformanceProvider: IndexedSpanProvider,
    val preferenceProvider: DataStorePreferences,
    val calbeTorEventStateFactory: AdDisplayTracker.CalbeTorEventStateFactory,
    screenContext: ScreenContext,
) : ScreenViewModel(screenContext) {
    /**
     * Set by the first trackScreenView so VIEW_SEARCH is sent once per view model instance; it is
     * not saved, so a recreated instance sends it again.
     */
    private var viewTracked = false

    /**
     * Starts false and is saved before the initial query is logged, so a view model restored from
     * saved state submits the query again without logging it a second time.
     */
    private val skipLogSearchKeyword: SavedStateProperty<Boolean> = handle.savedStateProperty(KEY_SKIP_LOG_SEARCH_KEYWORD, false)

    val deliveryType: SavedStateProperty<String?> = handle.savedStateProperty<String?>(PARAM_DELIVERY_TYPE, null)

    val deliveryTypeFlow: StateFlow<String?> = deliveryType.stateFlow

    /**
     * Started eagerly so that .value is already correct during init and in trackSearchKeyword,
     * before any UI collects it.
     */
    val isTodaySearch = FastDeliveryFlow(deliveryTypeFlow)
        .stateIn(screenContext, SharingStarted.Eagerly, false)

    /**
     * Created only on the first read of .value, for the SEARCH_MID_BANNER_1 slot.
     */
    val adDisplayTracker = lazy { calbeTorEventStateFactory.create(CalbeTorLoadInfo(AblyCalbeTorSlotID.SEARCH_MID_BANNER_1.value)) }

    private val rawQuery: SavedStateProperty<String?> = handle.savedStateProperty<String?>(ARG_QUERY, null)
    private val query = rawQuery.stateFlow
    /**
     * Read once at construction; when absent, init falls back to AutoCompleteType.ETC.
     */
    private val type: AutoCompleteType? = handle[ARG_TYPE]

    /**
     * Holds null until a subscriber appears and stops upstream collection when the last one
     * leaves.
     */
    val configFlow = configRepository.observeFiltered(null)
        .stateIn(screenContext, SharingStarted.WhileSubscribed(), null)

    /**
     * Stays "" until the section yields a non-null value; submitSearch only navigates when this is
     * non-empty.
     */
    val blankQueryFlow = configRepository.observeSection(null).filterNotNull().stateIn(screenContext, SharingStarted.Eagerly, "")

    /**
     * A replay of 1 hands the latest text to collectors that subscribe after updateText ran.
     */
    val textEvents = MutableSharedFlow<String>(1)

    val focusedState = MutableStateFlow(true)

    val focusedFlow: StateFlow<Boolean> = focusedState.asStateFlow()
    val typedText = MutableStateFlow("")

    val textState = MutableStateFlow("")
    val textFlow = textState.asStateFlow()

    /**
     * Seeded with the saved query and type ETC. Init logs before submitting, so a restored query
     * "shoes" is logged with REFERRER_SEARCH_KEYWORD "shoes"; afterwards submitSearch keeps it at
     * the last submitted keyword.
     */
    val referrerQuery: MutableStateFlow<SearchQuery> = MutableStateFlow(SearchQuery(query = rawQuery.value ?: "", type = AutoCompleteType.ETC))

    val suggesterList = MutableStateFlow<SuggesterList>(SuggesterList(emptyList(), emptyList()))
    val suggesterListFlow = suggesterList.asStateFlow()

    /**
     * 입력값이 있고 제안어가 있으며 검색창이 포커스된 상태인지 여부.
     */
    val suggestionsCombined = combine<String, SuggesterList, Boolean, Boolean>(
        this.typedText,
        this.suggesterListFlow,
        this.focusedFlow,
        SuggestionCombiner()
    )
        .stateIn(screenContext, SharingStarted.WhileSubscribed(0), false)

    val selectedQuery = MutableStateFlow<SearchAssistant?>(null)
    val selectedQueryFlow = selectedQuery.asStateFlow()

    val recentQueries = MutableStateFlow<List<SearchKeyword.RelatedQuery>>(emptyList())
    val recentQueriesFlow = recentQueries.asStateFlow()

    init {
        if (isTodaySearch.value) {
            rawQuery.value?.length
        }
    }

    /**
     * The extra buffer slot lets the non-suspending tryEmit in trackScreenView queue one refresh
     * signal.
     */
    val popularQueryTrigger = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val popularQueryFlow = popularQueryTrigger.asSharedFlow()

    // 인기검색어 새로고침 focus용
    private val shouldFocusPopular: SavedStateProperty<Boolean> = handle.savedStateProperty(KEY_SHOULD_BE_FOCUSED_POPULAR_QUERIES, false)
    /**
     * Each value that passes resets the saved flag to false, so a true request reaches one
     * collection and is then cleared; the reset happens only while something collects this flow.
     */
    val focusResetFlow = shouldFocusPopular.stateFlow.onEach({ _: Boolean ->
        shouldFocusPopular.value = false
    })

    /**
     * Uses the index saved under KEY_RETAINED_HOLDER, or 0 when none is saved.
     */
    val performanceTracker = retainedPerformanceProvider.getSpanAt(screenContext.savedState.get<Int>(KEY_RETAINED_HOLDER) ?: 0)

    init {
        screenContext.launchWithHandler(block = { SuggestDebounceLambda(this@SearchViewModel)() }, onError = SuggesterErrorHandler(this))
        val query = rawQuery.value ?: ""
        if (query.isNotBlank()) {
            val type = type ?: AutoCompleteType.ETC
            // The flag is written before the event is sent, and submitSearch below still runs when
            // logging is skipped, so a restored screen reloads its results.
            if (!skipLogSearchKeyword.value) {
                skipLogSearchKeyword.value = true
                trackSearchKeyword(
                    query,
                    type,
                    mapOf(AnalyticsParam.ProductParamKey.SCREEN.pair(handle.get<String>(ARG_FROM) ?: DEEPLINK)),
                )
            }
            submitSearch(query, type)
        }
        // Unlike the query, no flag guards this, so every creation with a filter_token in the
        // handle waits 500 ms and opens the filter screen with an empty filter query;
        // FilterResultCallback receives the result.
        handle.get<String>("filter_token")?.let { token ->
            screenContext.launch {
                delay(500L)
                screenContext.navigate(
                    NavigationRequest(
                        "com.meltatec.intent.action.SCREEN_FILTER",
                        extras = mapOf("filter_token" to token, "filter_query" to mapOf<String, Any>()),
                        savedStateArgs = mapOf("__TYPE" to "FILTER_CHIP"),
                        callback = FilterResultCallback(this@SearchViewModel),
                    ),
                )
            }
        }
    }

    /**
     * With Map.plus the right side wins, so a key in extras replaces the same base key; for
     * example, extras with CLICK_INDEX 2 add that pair to the four base pairs. The second map goes
     * to the in-house logging with the keyword and the lowercased enum name of type as LIST_ID.
     */
    fun trackSearchKeyword(keyword: String, type: AutoCompleteType, extras: Map<String, Any>?) {
        val searchParams = mapOf(
            SEARCH_TYPE.pair(type.value),
            SEARCH_KEYWORD.pair(keyword),
            REFERRER_SEARCH_KEYWORD.pair(referrerQuery.value.query),
            IS_TODAY_SEARCH.pair(isTodaySearch.value)
        )
        screenContext.retainedState.trackEvent(
            "SEARCH_KEYWORD",
            36,
            if (extras != null) searchParams + extras else searchParams,
            mapOf(
                DataParam.LOGGING_EVENT_NAME.fieldName to AblyOnlyLoggingAction.KeywordSearch.id,
                DataParam.SEARCH_QUERY.fieldName to keyword,
                DataParam.LIST_ID.fieldName to type.name.lowercase(),
            )
        )
    }

    /**
     * Adds keystroke data to extras, and these pairs override the same keys in extras.
     * SUGGESTED_WORDS_COUNT is the sum of both lists, e.g. 3 linked plus 5 query suggesters gives
     * 8. The two keystroke counts are lengths after decomposeHangul of the chosen keyword and of
     * the typed text.
     */
    fun trackKeystroke(keyword: String, type: AutoCompleteType, clickIndex: Int, extras: Map<String, Any>) {
        trackSearchKeyword(
            keyword,
            type,
            extras + mapOf(
                TYPED_KEYSTROKE.pair(typedText.value),
                SUGGESTED_WORDS_COUNT.pair(suggesterList.value.let { it.linkedSuggesters.size + it.querySuggesters.size }),
                CLICK_INDEX.pair(clickIndex),
                SEARCH_KEYWORD_KEYSTROKE_COUNT.pair(keyword.decomposeHangul().length),
                TYPED_KEYSTROKE_COUNT.pair(typedText.value.decomposeHangul().length),
            )
        )
    }

    /**
     * A related keyword tapped above the result list: searched as an associated keyword, logged
     * with its place in the row.
     */
    fun onRelatedKeywordClickedInResult(index: Int, query: SearchKeyword.RelatedQuery) {
        // Logged before submitSearch, so REFERRER_SEARCH_KEYWORD still holds the previous search.
        trackSearchKeyword(query.rawKeyword, AutoCompleteType.ASSOCIATED, mapOf(CLICK_INDEX.pair(index)))
        submitSearch(query.rawKeyword, AutoCompleteType.ASSOCIATED)
    }

    /**
     * Writes the state first, then emits the keyword as an event; the result of tryEmit is
     * ignored.
     */
    fun updateText(keyword: String) {
        textState.value = keyword
        textEvents.tryEmit(keyword)
    }

    /**
     * Both fetches are only launched here and run later on the screen scope, after the synchronous
     * steps below. The order of the other steps matters: referrerQuery is updated after any
     * logging done by callers, and rawQuery is saved so that recreation re-runs this search.
     */
    fun submitSearch(keyword: String, type: AutoCompleteType) {
        val context = screenContext
        context.launch { FetchAssociatedKeywords(this@SearchViewModel, keyword, type)() }
        context.launch { FetchSearchAssistant(this@SearchViewModel, type, keyword)() }
        updateText(keyword)
        referrerQuery.value = SearchQuery(keyword, type)
        context.retainedState.trackEvent(
            "airbridge.ecommerce.searchResults.viewed",
            64,
            mapOf("airbridge.label" to keyword, "query" to keyword),
        )
        rawQuery.value = keyword
        // A blank keyword still updates state and sends the viewed event, and it additionally
        // opens the configured deeplink when blankQueryFlow holds a non-empty action.
        if (keyword.isBlank()) {
            val action = blankQueryFlow.value
            if (action.isNotEmpty()) {
                emit(
                    EffectBatch(NavigationRequest.DeeplinkFactory.create(action))
                )
            }
        }
    }

    /**
     * Whether the image-search tooltip shows: true until it has been dismissed once (no stored
     * value counts as true).
     */
    val imageSearchTooltipVisible = DefaultTrueFlow(preferenceProvider.getBoolean(KEY_SHOULD_SHOW_IMAGE_SEARCH_TOOLTIP))
        .stateIn(screenContext, SharingStarted.WhileSubscribed(), false)

    /**
     * Suspends while ShowImageTooltipJob runs with this view model.
     */
    suspend fun dismissImageSearchTooltip() = ShowImageTooltipJob(this)()

    /** While [owner] is started, loads the section's ad slot each time the query turns empty. */
    suspend fun observeLifecycle(owner: LifecycleOwner) = StartedCollector(owner, this)()

    /**
     * Feeds focusedFlow, one of the three inputs of suggestionsCombined.
     */
    fun setFocusState(focused: Boolean) {
        focusedState.value = focused
    }

    /**
     * The screen name and the popular-query refresh signal are sent on every call, and the view
     * event only on the first call.
     */
    fun trackScreenView() {
        screenContext.retainedState.setScreenName("SEARCH")
        popularQueryTrigger.tryEmit(true)
        if (!viewTracked) {
            viewTracked = true
            screenContext.launch {
                screenContext.retainedState.trackScreenView(
                    "VIEW_SEARCH",
                    39,
                    mapOf(IS_TODAY_SEARCH.pair(isTodaySearch.value)),
                    null,
                )
            }
        }
    }

    /**
     * Maps a nullable stored flag to a boolean in which a missing value counts as true: null gives
     * true, true gives true, false gives false.
     */
    class DefaultTrueFlow(private val flow: Flow<Boolean?>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(Collector(collector))
        }

        class Collector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean?> {
            override suspend fun emit(value: Boolean?) {
                downstream.emit(value == null || value)
            }
        }
    }

    /**
     * True only when all three hold. For example, "ab" with a non-empty list while focused gives
     * true, while "" or a lost focus gives false.
     */
    class SuggestionCombiner : suspend (String, SuggesterList, Boolean) -> Boolean {
        override suspend fun invoke(query: String, suggestions: SuggesterList, isFocused: Boolean): Boolean = query.isNotEmpty() && !suggestions.isEmpty() && isFocused
    }

    /**
     * Emits true for the SHAK or TODAY delivery values or the literal "fast", and false for null
     * or any other value.
     */
    class FastDeliveryFlow(private val flow: StateFlow<String?>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(Collector(collector))
        }

        class Collector(private val downstream: FlowCollector<Boolean>) : FlowCollector<String?> {
            override suspend fun emit(value: String?) {
                downstream.emit(value == DeliveryType.SHAK.value || value == DeliveryType.TODAY.value || value == "fast")
            }
        }
    }

    /**
     * Pairs a keyword with how it was chosen; referrerQuery keeps the last one submitted.
     */
    data class SearchQuery(val query: String, val type: AutoCompleteType)

    class FilterQueryAction(val filterQueryMap: Map<String, Any>) : Effect2()

    /**
     * Keys for SavedStateHandle entries, navigation arguments and preferences; KEY_RETAINED_HOLDER
     * is read from screenContext.savedState, not from the handle.
     */
    companion object {
        private const val KEY_SKIP_LOG_SEARCH_KEYWORD = "SKIP_LOG_SEARCH_KEYWORD"
        private const val KEY_SHOULD_BE_FOCUSED_POPULAR_QUERIES = "SHOULD_BE_FOCUSED_POPULAR_QUERIES"
        private const val PARAM_DELIVERY_TYPE = "delivery_type"
        private const val ARG_QUERY = "query"
        private const val ARG_TYPE = "search_type"
        private const val ARG_FROM = "from"
        private const val DEEPLINK = "DEEPLINK"
        private const val KEY_SHOULD_SHOW_IMAGE_SEARCH_TOOLTIP = "SHOULD_SHOW_IMAGE_SEARCH_TOOLTIP"
        private const val KEY_RETAINED_HOLDER = "_RetainedHolder_KEY"
    }
}
