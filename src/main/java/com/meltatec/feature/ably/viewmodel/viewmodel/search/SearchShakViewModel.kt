/*
 * Drives a search modal for the SHAK delivery type: it exposes recent, recommended and
 * auto-complete keywords plus a hint as state flows for the UI, and turns user actions into
 * navigation effects. Typed text enters through onQueryChanged into _searchQuery, which feeds a
 * debounced suggester lookup and is read again by submitSearch. Recent, suggester and non-empty
 * direct searches log a schema event through trackSearch before sending a search action paired
 * with FinishEffect. Recommend clicks open the keyword's own deep link instead, and an empty
 * submit falls back to a configured deep link or a toast.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.search

import android.net.Uri
import com.meltatec.arch.analytics.AnalyticsSession
import com.meltatec.arch.analytics.SearchSource
import com.meltatec.arch.presentation.effect.global.FinishEffect
import com.meltatec.arch.presentation.effect.global.GlobalEffect
import com.meltatec.arch.presentation.effect.global.MessageEffect
import com.meltatec.arch.presentation.effect.global.ViewEffectWrapper
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.util.launchCatching
import com.meltatec.arch.presentation.viewmodel.util.launchCatchingIn
import com.meltatec.feature.ably.domain.dto.DeliveryType
import com.meltatec.feature.ably.domain.dto.SearchKeyword
import com.meltatec.feature.ably.domain.dto.search.RecommendSearchType
import com.garlatec.android.domain.dto.section.logging.DataParam
import com.meltatec.feature.ably.domain.dto.section.logging.InhouseLoggingAction
import com.meltatec.feature.ably.domain.repository.ConfigRepository
import com.meltatec.feature.ably.domain.repository.SearchKeywordRepository
import com.meltatec.feature.ably.viewmodel.MessageIds
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

class SearchShakViewModel(
    configRepository: ConfigRepository,
    private val searchKeywordRepository: SearchKeywordRepository,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {

    companion object {
        private const val DEEP_LINK_ACTION = "com.meltatec.intent.action.SEARCH"
    }

    /**
     * Shared while the UI collects it and kept alive 5000 ms after the last collector leaves; it
     * reads as an empty list until the repository emits.
     */
    val recentKeywords = searchKeywordRepository.getRecentKeywords()
        .stateIn(
            scope = screenContext,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptyList()
        )
    /**
     * Written once by the load in init, so it stays empty when that load fails.
     */
    private val _recommendKeywords = MutableStateFlow<List<SearchKeyword.Recommend>>(emptyList())
    val recommendKeywords = _recommendKeywords.asStateFlow()

    /**
     * Updated only for non-empty queries, so clearing the query leaves the last suggestion list in
     * place.
     */
    private val _suggesterKeywords = MutableStateFlow<List<SearchKeyword.Suggester>>(emptyList())
    val suggesterKeywords = _suggesterKeywords.asStateFlow()

    /**
     * Reads as an empty string until configuration emits a hint; distinctUntilChanged drops
     * repeated hints.
     */
    val shakHint = configRepository.getSearchHint(DeliveryType.SHAK)
        .distinctUntilChanged()
        .stateIn(screenContext, SharingStarted.WhileSubscribed(), "")

    // Read directly on submit, so it has to be collected without subscribers
    private val shakDeepLink = configRepository.getSearchDeepLink(DeliveryType.SHAK)
        .distinctUntilChanged()
        .stateIn(screenContext, SharingStarted.Eagerly, "")
    /**
     * Holds the typed text; onQueryChanged writes it, while the suggester pipeline and
     * submitSearch read it.
     */
    private val _searchQuery = MutableStateFlow("")
    val searchQuery = _searchQuery.asStateFlow()

    init {
        // Recommended keywords are requested once when the ViewModel is created; the onError
        // branch sends an error dialog effect.
        screenContext.launchCatching(
            onSuccess = {
                _recommendKeywords.value = searchKeywordRepository.getRecommendKeywords(RecommendSearchType.SHAK)
            },
            onError = {
                sendAction(
                    MessageEffect.ErrorDialogEffect(
                        it,
                        MessageIds.recommendKeywordsLoadError
                    )
                )
            }
        )
        // Fetch auto-complete suggestions for non-empty queries
        _searchQuery.filter { it.isNotEmpty() }
            .debounce(100)
            .mapLatest {
                // After the 100 ms debounce, mapLatest cancels any request still running when a
                // newer query arrives, so typing "a" then "ab" quickly fetches suggestions only
                // for "ab".
                val result =
                    searchKeywordRepository.getSuggesters(it, DeliveryType.SHAK.code)
                _suggesterKeywords.value = result.querySuggesters
            }.launchCatchingIn(screenContext)

        // The modal view event is logged once per ViewModel.
        trackViewSearchModal()
    }

    private fun trackSearch(
        searchQuery: String,
        searchSource: SearchSource,
        extra: Map<String, Any?>?
    ) {
        val params = mapOf(
            AnalyticsParam.SEARCH_TYPE.pairWith(searchSource.searchType()),
            AnalyticsParam.SEARCH_KEYWORD.pairWith(searchQuery),
            AnalyticsParam.IS_SHAK_SEARCH.pairWith(true)
        ).run {
            // With extra null only the three base params are sent; otherwise the base entries are
            // added on top of extra and win on a key clash. For example, a suggester click at
            // index 2 gives four params.
            extra?.plus(this) ?: this
        }
        // LIST_ID is the lowercased SearchSource name, so RECENT is sent as "recent".
        analytics.logSchemaEvent(
            event = "SEARCH_KEYWORD",
            schemaId = 20,
            content = params,
            dataParams = mapOf(
                DataParam.LOGGING_EVENT_NAME.fieldName to InhouseLoggingAction.KeywordSearch.id,
                DataParam.SEARCH_QUERY.fieldName to searchQuery,
                DataParam.LIST_ID.fieldName to searchSource.name.lowercase()
            )
        )
    }

    private fun trackViewSearchModal() {
        analytics.logEvent(AnalyticsEvent.VIEW_SEARCH_MODAL)
    }

    /**
     * Logs the tap as a RECENT search, then sends the search action together with FinishEffect so
     * the modal closes.
     */
    fun searchRecent(keyword: String) {
        trackSearch(keyword, SearchSource.RECENT, null)

        sendAction(
            ViewEffectWrapper(
                GlobalEffect(
                    action = DEEP_LINK_ACTION,
                    bundle = mapOf(
                        "query" to keyword,
                        "delivery_type" to DeliveryType.SHAK.value,
                        "SKIP_LOG_SEARCH_KEYWORD" to true
                    )
                ),
                FinishEffect()
            )
        )
    }

    fun onRecommendClick(keyword: SearchKeyword.Recommend) {
        // A recommend keyword with a null deepLink does nothing, and no search analytics are
        // logged on this path.
        keyword.deepLink?.let {
            val uriBuilder = Uri.parse(it).buildUpon()
            if (!it.contains("from")) {
                uriBuilder.appendQueryParameter("from", AnalyticsSession.current()?.pageName())
            }
            val url = uriBuilder.build().toString()

            sendAction(
                ViewEffectWrapper(
                    GlobalEffect.fromDeepLink(url),
                    FinishEffect()
                )
            )
        }
    }

    /**
     * The clicked position is logged as CLICK_INDEX next to the suggest text.
     */
    fun onSuggesterClick(keyword: SearchKeyword.Suggester, index: Int) {
        trackSearch(
            keyword.suggest,
            SearchSource.AUTO_COMPLETE_SEARCH_KEYWORD,
            mapOf(AnalyticsParam.CLICK_INDEX.pairWith(index))
        )
        sendAction(
            ViewEffectWrapper(
                GlobalEffect(
                    action = DEEP_LINK_ACTION,
                    bundle = mapOf(
                        "query" to keyword.suggest,
                        "delivery_type" to DeliveryType.SHAK.value,
                        "SKIP_LOG_SEARCH_KEYWORD" to true
                    )
                ),
                FinishEffect()
            )
        )
    }

    /**
     * Returns false only when the query is empty and no SHAK deep link is configured; every other
     * path sends a navigation effect and returns true.
     */
    fun submitSearch(): Boolean {
        val query = _searchQuery.value
        if (query.isNotEmpty()) {
            trackSearch(
                searchQuery = query,
                searchSource = SearchSource.DIRECT,
                extra = null
            )

            sendAction(
                ViewEffectWrapper(
                    GlobalEffect(
                        action = DEEP_LINK_ACTION,
                        bundle = mapOf(
                            "query" to query,
                            "delivery_type" to DeliveryType.SHAK.value,
                            "SKIP_LOG_SEARCH_KEYWORD" to true
                        )
                    ),
                    FinishEffect()
                )
            )
        } else {
            // An empty submit opens the configured deep link without logging a search.
            if (shakDeepLink.value.isNotEmpty()) {
                sendAction(
                    ViewEffectWrapper(
                        GlobalEffect.fromDeepLink(shakDeepLink.value),
                        FinishEffect()
                    )
                )
            } else {
                // The toast asks for a keyword, and false tells the caller nothing was submitted.
                sendAction(MessageEffect.ToastEffect(MessageIds.searchKeywordRequired))
                return false
            }
        }
        return true
    }

    /**
     * StateFlow ignores a value equal to the current one, so writing the same text again does not
     * restart the suggester lookup.
     */
    fun onQueryChanged(query: String) {
        _searchQuery.value = query
    }
}
