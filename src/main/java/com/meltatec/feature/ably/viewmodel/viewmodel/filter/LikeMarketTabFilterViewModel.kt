/*
 * Holds the filter state for a list of favorited markets and the categories of their goods, and
 * exposes it to the screen as read-only state flows. Loading starts in refreshFavoriteMarketList,
 * which fetches the markets and the unfiltered category options in parallel. Market and category
 * clicks then update the selection and record analytics. Each state change that the screen must
 * redraw ends in showFilter. showFilter reads the public flows, so it must run after the private
 * flows are written. Navigation requests go out as GlobalEffect actions.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.filter

import com.meltatec.arch.environment.ResourceProvider
import com.meltatec.arch.presentation.effect.EffectAction
import com.meltatec.arch.presentation.effect.global.GlobalEffect
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.feature.ably.domain.dto.FavoritedMarketsDetail
import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem
import com.meltatec.feature.ably.domain.repository.MarketRepository
import com.meltatec.feature.ably.viewmodel.MessageIds
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LikeMarketTabFilterViewModel(
    private val marketRepository: MarketRepository,
    private val resourceProvider: ResourceProvider,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {

    /**
     * Stays false until the first refresh gets past the change check. From then on, a refresh
     * whose market list matches the current one stops early and keeps the user's selection.
     */
    private var cacheCleared = false
    private val _categories = MutableStateFlow<List<CategoryFilterItem>>(emptyList())
    val categories = _categories.asStateFlow()

    private val _selectedCategory = MutableStateFlow(CategoryFilterItem.default())
    val selectedCategory = _selectedCategory.asStateFlow()

    private val _favoriteMarkets = MutableStateFlow<List<FavoritedMarketsDetail>>(emptyList())
    val favoriteMarkets = _favoriteMarkets.asStateFlow()

    /**
     * DEFAULT stands for "no market chosen"; selecting the already chosen market again resets it
     * to this value.
     */
    private val _selectedMarket = MutableStateFlow<FavoritedMarketsDetail>(FavoritedMarketsDetail.DEFAULT)
    val selectedMarket = _selectedMarket.asStateFlow()

    /**
     * Starts true, so the screen shows the empty state until the first fetch reports otherwise.
     */
    private val _isEmpty = MutableStateFlow(true)
    val isEmpty = _isEmpty.asStateFlow()

    // 마켓 스토어 상품 영역의 필터-마켓
    private suspend fun changeMarketFilter(favoriteMarket: FavoritedMarketsDetail?) {
        // indexOf gives -1 for a null market or one missing from the list; takeIf turns that into
        // null, so the tracked index is left out instead of sent as -1.
        val index = _favoriteMarkets.value.indexOf(favoriteMarket).takeIf { it != -1 }
        // 트래킹
        analytics.trackEvent(
            AnalyticsEvent.CLICK_MARKET_FILTER,
            params = mapOf(
                AnalyticsParam.INDEX.toParam(index?.toString()),
                AnalyticsParam.MARKET_SNO.toParam(favoriteMarket?.sno?.toString()),
                AnalyticsParam.MARKET_NAME.toParam(favoriteMarket?.name),
                AnalyticsParam.MARKET_TYPE.toParam(favoriteMarket?.marketType?.name),
                AnalyticsParam.HAS_NEW_GOODS_BADGE.toParam(favoriteMarket?.hasNewGoodsBadge)
            ),
        )

        val market = favoriteMarket ?: FavoritedMarketsDetail.DEFAULT
        // The options are fetched before any flow is written, so the screen never sees the new
        // market paired with the old category list.
        val (categories, selectedCategory) = getMarketFilterOption(market.sno)
        _selectedMarket.value = market
        _categories.value = categories
        selectedCategory?.let {
            _selectedCategory.value = it
        }
        // Passing true asks the screen to clear its new-goods cache as a whole, because a market
        // change can alter the new-goods entry.
        showFilter(true)
    }

    // 두 목록의 크기, 마켓 sno 또는 새 상품 뱃지가 다르면 true
    private fun isSameMarkets(exist: List<FavoritedMarketsDetail>, list: List<FavoritedMarketsDetail>): Boolean {
        // Returns true when the lists differ, whether in size or, pairwise and in order, in sno or
        // badge flag. For example, the same markets in swapped order count as different.
        return if (exist.size != list.size) {
            true
        } else {
            exist.zip(list).any { (a, b) ->
                a.sno != b.sno || a.hasNewGoodsBadge != b.hasNewGoodsBadge
            }
        }
    }

    private fun trackMarketClick(
        market: FavoritedMarketsDetail,
        position: String,
    ) {
        analytics.trackEvent(
            AnalyticsEvent.CLICK_MARKET,
            params = mapOf(
                AnalyticsParam.MARKET_SNO.toParam(market.sno?.toString()),
                AnalyticsParam.MARKET_NAME.toParam(market.name),
                AnalyticsParam.MARKET_TYPE.toParam(market.marketType?.sno?.toString()),
                AnalyticsParam.INDEX.toParam(
                    _favoriteMarkets.value.indexOf(market)
                ),
                AnalyticsParam.POSITION.toParam(position),
            ),
        )
    }

    fun openFavoriteMarketList() {
        sendAction(
            GlobalEffect(
                action = "com.meltatec.intent.action.FAVORITE_MARKET_LIST",
            )
        )
    }

    // 관심 마켓 스토어 상품 필터: 카테고리
    fun onCategoryClicked(category: CategoryFilterItem) {
        // Skipping a repeat click avoids a duplicate analytics event and a pointless filter
        // reload.
        if (category == _selectedCategory.value) return // 같은 값이면 무시
        analytics.trackEvent(
            AnalyticsEvent.CLICK_FILTER_CATEGORY,
            params = mapOf(
                AnalyticsParam.CATEGORY_SNO.toParam(category.sno.takeUnless { it == -2L || it == -1L }?.toString()),
                AnalyticsParam.CATEGORY_NAME.toParam(category.name),
                // 찜 마켓 스토어 상품 필터 값
                AnalyticsParam.MARKET_SNO.toParam(_selectedMarket.value.sno),
                AnalyticsParam.MARKET_NAME.toParam(_selectedMarket.value.name),
            ),
        )
        _selectedCategory.value = category
        // false, because only the category changed and the new-goods cache can stay.
        showFilter(false)
    }

    // 관심 마켓 스토어 상품 필터: bottom
    fun onMarketClicked(market: FavoritedMarketsDetail) {
        trackMarketClick(market, "BOTTOM")
        // 관심마켓 상세로 이동
        market.sno?.let { sno ->
            sendAction(
                GlobalEffect(
                    action = "com.meltatec.intent.action.MARKET",
                    extras = mapOf("market_sno" to sno),
                )
            )
        }
    }

    // 관심 마켓 스토어 상품 필터: top
    fun onTopMarketClicked() {
        trackMarketClick(_selectedMarket.value, "TOP")
        // 관심마켓 상세로 이동
        _selectedMarket.value.sno?.let { sno ->
            sendAction(
                GlobalEffect(
                    action = "com.meltatec.intent.action.MARKET",
                    extras = mapOf("market_sno" to sno),
                )
            )
        }
    }

    fun onEndLineMarketNewGoods(marketSno: Long) {
        val list = _favoriteMarkets.value.toMutableList()
        val selected = list.find { it.sno == marketSno } ?: return
        // Acts only when the badge is still set, so scrolling to the end again neither rewrites
        // the list nor repeats the repository call.
        if (selected.hasNewGoodsBadge) {
            val index = list.indexOf(selected)
            list.removeAt(index)
            // The copy goes back at the same index so the order is kept, and isSameMarkets
            // compares markets by position.
            list.add(index, selected.copy(hasNewGoodsBadge = false))
            _favoriteMarkets.value = list.toList()
            screenContext.launch {
                marketRepository.markNewGoodsRead(marketSno)
            }
        }
    }

    fun onFavoriteMarketClicked(favoriteMarket: FavoritedMarketsDetail) {
        screenContext.launch {
            // Clicking the market that is already selected toggles the filter back to no market.
            when (_selectedMarket.value.sno) {
                favoriteMarket.sno -> {
                    changeMarketFilter(null)
                }
                else -> {
                    changeMarketFilter(favoriteMarket)
                }
            }
        }
    }

    fun refreshFavoriteMarketList() {
        screenContext.launch {
            // Both requests run at the same time. The filter options are requested without a
            // market sno, which gives the unfiltered options.
            val uiBurgerDeferred = async { marketRepository.getFavoriteMarkets() }
            val filterDeferred = async { getMarketFilterOption(null) }

            val uiBurgerList = uiBurgerDeferred.await()
            // This is set before the change check, so the empty state updates even when the rest
            // of the refresh is skipped.
            _isEmpty.value = uiBurgerList.isEmpty()

            // Once the first refresh has gone through, a later refresh is dropped when the new
            // list matches the shown one in size, order, snos and badges.
            if (cacheCleared && !isSameMarkets(_favoriteMarkets.value, uiBurgerList)) return@launch

            cacheCleared = true

            val (categories, selectedCategory) = filterDeferred.await()
            _categories.value = categories
            selectedCategory?.let {
                _selectedCategory.value = it
            }
            _favoriteMarkets.value = uiBurgerList
            // A real change in the list resets the market selection, since the previous market may
            // no longer be a favorite.
            _selectedMarket.value = FavoritedMarketsDetail.DEFAULT

            showFilter(true)
        }
    }

    private fun showFilter(allNewGoodsCacheClear: Boolean) {
        sendAction(ShowFilterEffect(selectedMarket.value to selectedCategory.value, allNewGoodsCacheClear))
    }

    private suspend fun getMarketFilterOption(marketSno: Long?): Pair<List<CategoryFilterItem>, CategoryFilterItem> {
        val (categories, hasNewGoods) = marketRepository.getFavoriteMarketFilterOption(marketSno)
        // With no categories and no new goods, the list stays empty and "all" (-1) is returned as
        // the selection without being in the list.
        return if (categories.isEmpty() && hasNewGoods.not()) {
            Pair(categories, CategoryFilterItem(resourceProvider.getString(MessageIds.ALL), -1))
        } else {
            val cats = mutableListOf<CategoryFilterItem>()
            cats.add(CategoryFilterItem(resourceProvider.getString(MessageIds.ALL), -1))
            if (hasNewGoods) {
                cats.add(CategoryFilterItem(resourceProvider.getString(MessageIds.NEW_GOODS), -2))
            }
            cats.addAll(categories)
            val categories = cats.toList()
            // Example: categories [A, B] with new goods give [ALL(-1), NEW(-2), A, B] and select
            // NEW at index 1. Without new goods they give [ALL, A, B] and select ALL.
            Pair(categories, categories[if (hasNewGoods) 1 else 0])
        }
    }

    /**
     * Carries the current market and category pair to the screen, along with whether the new-goods
     * cache as a whole should be cleared.
     */
    class ShowFilterEffect(
        val data: Pair<FavoritedMarketsDetail, CategoryFilterItem>,
        val allNewGoodsCacheClear: Boolean,
    ) : EffectAction()

    companion object
}
