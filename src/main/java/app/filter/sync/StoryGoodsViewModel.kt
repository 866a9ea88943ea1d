/*
 * Pages goods search results for a profile, narrowed by the selected filter and the typed query,
 * and tracks which goods the user picks. UI state and picks each live in a MutableStateFlow
 * exposed read-only. Changing the filter or running a search calls reset so the source reloads
 * from the first page. profileSno must be set before loading, otherwise the source ends with no
 * request. Picks are capped at 20, and each change is logged only when the profile and story
 * numbers are both set.
 */
package app.filter.sync

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.calvano.data.CalvaNoGoodsService
import app.search.SearchGoodsState
import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoGoodsSearchFrom
import commerce.goods.GoodsItemPresenter
import commerce.goods.GoodsLoggingMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.navigation.DialogRoute
import screen.ListScreenViewModel
import screen.ScreenContext

class StoryGoodsViewModel(
    screenContext: ScreenContext,
    val calvaNoRepository: CalvaNoGoodsService,
    val goodsCardFactory: GoodsLoggingMapper,
) : ListScreenViewModel<GoodsItemPresenter, String>(screenContext) {
    var profileSno: Long? = null
    var storySno: Long? = null
    /**
     * Goods already tagged; toggleGoods ignores them, and they are kept apart from the user's
     * picks in selectedSnosStore.
     */
    var selectedSnos: Set<Long> = emptySet()

    val uiStateStore = MutableStateFlow(SearchGoodsState(emptyList(), null, false, ""))
    val uiState: StateFlow<SearchGoodsState> = uiStateStore.asStateFlow()

    val selectedSnosStore = MutableStateFlow<Set<Long>>(emptySet())
    val selectedSnosFlow: StateFlow<Set<Long>> = selectedSnosStore.asStateFlow()

    init {
        // Returns true once there are no more pages to load.
        startSource { token ->
            val sno = profileSno ?: return@startSource true
            val state = uiStateStore.value
            val response = calvaNoRepository.searchGoods(
                profileSno = sno,
                filterSno = state.selectedFilterSno,
                query = state.query.takeIf { it.isNotBlank() },
                nextToken = token,
                from = CalvaNoGoodsSearchFrom.RALNENIA_LIVE_STORY_GOODS,
            )
            items.setItems(goodsCardFactory.toLoggableList(response.goods))
            items.publish()
            // The next token is kept in listState, and it is passed back as token for the
            // following page.
            listState.value = response.nextToken
            // True only when the response has no next token, which ends paging.
            return@startSource response.nextToken == null
        }
    }

    fun toggleSearchBar() = uiStateStore.update {
        // Hiding the bar also clears the query but does not reload, so the current results stay
        // until the next search.
        if (!it.showSearchBar) it.copy(showSearchBar = true) else it.copy(showSearchBar = false, query = "")
    }

    /** Searches under the chosen filter from its first page. */
    fun selectFilter(filterSno: Long) {
        // The filter is stored before reset so the reload reads it from uiStateStore.
        uiStateStore.update { it.copy(selectedFilterSno = filterSno) }
        reset()
    }

    /** Keeps the typed query; the search runs on [searchGoods]. */
    fun updateQuery(query: String) = uiStateStore.update { it.copy(query = query) }

    /** Searches the typed query from its first page. */
    fun searchGoods() = reset()

    /**
     * Picks or unpicks a goods. Goods in [selectedSnos] (already tagged) stay as they are; at most
     * 20 goods can be picked.
     */
    fun toggleGoods(goodsSno: Long) {
        // Tagged goods return early, with no change and no log.
        if (goodsSno in selectedSnos) return
        val current = selectedSnosStore.value
        when {
            // Unpicking is checked before the cap, so a goods can still be removed when 20 are
            // picked.
            goodsSno in current -> {
                selectedSnosStore.value = current - goodsSno
                logGoodsSelection(goodsSno, false)
            }
            // With 20 already picked, a 21st is refused and only a toast is emitted.
            current.size >= 20 -> emit(DialogRoute.ToastEvent(message = "상품은 최대 20개까지 추가할 수 있어요."))
            else -> {
                selectedSnosStore.value = current + goodsSno
                logGoodsSelection(goodsSno, true)
            }
        }
    }

    fun logGoodsSelection(goodsSno: Long, isSelected: Boolean) {
        // If either number is missing, the selection still changes but nothing is tracked.
        val profileSno = profileSno ?: return
        val storySno = storySno ?: return
        screenContext.tracker.trackEventObject(
            AnalyticsEvent.CHECK_ADD_GOODS,
            params = mapOf(
                AnalyticsParam.PROFILE_SNO.toPair(profileSno.toString()),
                AnalyticsParam.STORY_SNO.toPair(storySno.toString()),
                AnalyticsParam.GOODS_SNO.toPair(goodsSno.toString()),
                AnalyticsParam.IS_SELECTED.toPair(isSelected),
            ),
        )
    }
}
