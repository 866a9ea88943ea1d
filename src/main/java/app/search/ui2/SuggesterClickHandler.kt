/*
 * Turns a click on an autocomplete suggestion into an analytics keystroke and then an action
 * chosen by the suggestion type: navigation through the item's deeplink, a fallback market route,
 * or a submitted search for plain queries. Each branch logs the clicked text, a type-specific
 * AutoCompleteType, the item's position in the current suggestion list and, for entity types, the
 * serial number under a matching analytics key. A separate height tracker lets a measured layout
 * keep the largest height it has seen.
 */
package app.search.ui2

import com.meltatec.feature.ably.domain.dto.SearchKeyword
import com.garlatec.android.ui.activity.search.SearchActivity
import analytics3.AutoCompleteType
import analytics.AnalyticsParam
import app.navigation.NavigationRequest
import app.navigation2.screenRoute
import app.intent.action.PageRoute
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize

/**
 * Handles [SearchKeyword.Suggester] item clicks in the suggester list.
 */
class SuggesterClickHandler(
    private val activity: SearchActivity
) : (SearchKeyword.Suggester) -> Unit {
    override fun invoke(suggester: SearchKeyword.Suggester) {
        val viewModel = activity.searchViewModel
        // Only the flow is held here; its value is read at each tracking call, giving the list
        // current at click time.
        val suggesterListState = viewModel.suggesterListFlow

        // Each branch tracks before it navigates or searches, so a click is logged even when no
        // request follows.
        when(suggester.type){
            SearchKeyword.Suggester.Type.MARKET -> {
                // indexOf compares by equality and yields -1 when the item is no longer in the
                // list, for example after the list was refreshed.
                viewModel.trackKeystroke(
                    suggester.suggest,
                    AutoCompleteType.AUTO_COMPLETE_MARKET,
                    suggesterListState.value.indexOf(suggester),
                    mapOf(AnalyticsParam.MARKET_SNO.pair(suggester.typeSno.toString()))
                )
                val deeplink = suggester.deeplink
                // Without a deeplink the market home is opened by its serial number
                val request = if (deeplink != null) {
                    NavigationRequest.fromDeeplink(deeplink)
                } else {
                    // For typeSno 42 the route gets params "42" and extras market_sno 42, the
                    // latter keeping the number's own type rather than a string.
                    NavigationRequest.DeeplinkFactory.screenRoute(
                        PageRoute.MarketHome,
                        params = suggester.typeSno.toString(),
                        extras = mapOf("market_sno" to suggester.typeSno)
                    )
                }
                // Unlike the other entity branches, a market click always emits a request.
                viewModel.emit(request)
            }
            SearchKeyword.Suggester.Type.BRAND -> {
                viewModel.trackKeystroke(
                    suggester.suggest,
                    AutoCompleteType.AUTO_COMPLETE_BRAND,
                    suggesterListState.value.indexOf(suggester),
                    mapOf(AnalyticsParam.BRAND_SNO.pair(suggester.typeSno.toString()))
                )
                val deeplink = suggester.deeplink
                // A brand without a deeplink is still tracked, but no navigation request is
                // emitted.
                if (deeplink != null) {
                    viewModel.emit(NavigationRequest.fromDeeplink(deeplink))
                }
            }
            SearchKeyword.Suggester.Type.CATEGORY -> {
                viewModel.trackKeystroke(
                    suggester.suggest,
                    AutoCompleteType.AUTO_COMPLETE_CATEGORY,
                    suggesterListState.value.indexOf(suggester),
                    mapOf(AnalyticsParam.CATEGORY_SNO.pair(suggester.typeSno.toString()))
                )
                val deeplink = suggester.deeplink
                if (deeplink != null) {
                    viewModel.emit(NavigationRequest.fromDeeplink(deeplink))
                }
            }
            SearchKeyword.Suggester.Type.EVENT -> {
                viewModel.trackKeystroke(
                    suggester.suggest,
                    AutoCompleteType.AUTO_COMPLETE_EVENT,
                    suggesterListState.value.indexOf(suggester),
                    mapOf(AnalyticsParam.EVENT_SNO.pair(suggester.typeSno.toString()))
                )
                val deeplink = suggester.deeplink
                if (deeplink != null) {
                    viewModel.emit(NavigationRequest.fromDeeplink(deeplink))
                }
            }
            SearchKeyword.Suggester.Type.LICENSED_IP -> {
                viewModel.trackKeystroke(
                    suggester.suggest,
                    AutoCompleteType.AUTO_COMPLETE_LICENSED_IP,
                    suggesterListState.value.indexOf(suggester),
                    mapOf(AnalyticsParam.LICENSED_IP_SNO.pair(suggester.typeSno.toString()))
                )
                val deeplink = suggester.deeplink
                if (deeplink != null) {
                    viewModel.emit(NavigationRequest.fromDeeplink(deeplink))
                }
            }
            // Logged under the same MARKET_SNO key as ordinary markets, but with its own
            // AutoCompleteType and no route fallback.
            SearchKeyword.Suggester.Type.OFFICIAL_MARKET -> {
                viewModel.trackKeystroke(
                    suggester.suggest,
                    AutoCompleteType.AUTO_COMPLETE_OFFICIAL_MARKET,
                    suggesterListState.value.indexOf(suggester),
                    mapOf(AnalyticsParam.MARKET_SNO.pair(suggester.typeSno.toString()))
                )
                val deeplink = suggester.deeplink
                if (deeplink != null) {
                    viewModel.emit(NavigationRequest.fromDeeplink(deeplink))
                }
            }
            SearchKeyword.Suggester.Type.SERVICE -> {
                viewModel.trackKeystroke(
                    suggester.suggest,
                    AutoCompleteType.AUTO_COMPLETE_SERVICE,
                    suggesterListState.value.indexOf(suggester),
                    mapOf(AnalyticsParam.SERVICE_SNO.pair(suggester.typeSno.toString()))
                )
                val deeplink = suggester.deeplink
                if (deeplink != null) {
                    viewModel.emit(NavigationRequest.fromDeeplink(deeplink))
                }
            }
            // Queries carry no extra analytics parameters and run a search in place instead of
            // navigating.
            SearchKeyword.Suggester.Type.QUERY -> {
                val keyword = suggester.suggest
                val type = AutoCompleteType.AUTO_COMPLETE_SEARCH_KEYWORD
                viewModel.trackKeystroke(
                    keyword,
                    type,
                    suggesterListState.value.indexOf(suggester),
                    emptyMap()
                )
                // The same type value goes to tracking and to the search, so both records agree.
                viewModel.submitSearch(suggester.suggest, type)
            }
            // Logged with an empty parameter map; typeSno is not reported for this type.
            SearchKeyword.Suggester.Type.DEEPLINK -> {
                viewModel.trackKeystroke(
                    suggester.suggest,
                    AutoCompleteType.AUTO_COMPLETE_DEEPLINK,
                    suggesterListState.value.indexOf(suggester),
                    emptyMap()
                )
                val deeplink = suggester.deeplink
                if (deeplink != null) {
                    viewModel.emit(NavigationRequest.fromDeeplink(deeplink))
                }
            }
        }
    }
}

/**
 * Raises [maxHeight] to the measured height whenever the measured height is larger.
 */
class MaxHeightUpdater(
    private val maxHeight: MutableIntState
) : (IntSize) -> Unit {
    /**
     * The height only grows: with 300 stored, a measured 250 leaves 300 while 420 replaces it, so
     * later smaller measurements never shrink it.
     */
    override fun invoke(size: IntSize) {
        val current = maxHeight.intValue
        val height = size.height
        if (current < height) {
            maxHeight.intValue = height
        }
    }
}
