/*
 * Pages a market's style feed, filtered by a category and sorted by an order that both come from
 * an attached UserStyleFilterViewModel, and records analytics for sorting, category chips and
 * refreshes. If the screen is opened with a review_sno, it still loads its own first page but also
 * sends a GlobalEffect to the detail feed for that review. Until registerUserStyleFilterViewModel
 * is called, there is no category and no sort, so pages load with "RECOMMENDED". After
 * registration, each category emission stores the category and reloads the feed.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.presentation.effect.global.GlobalEffect
import com.meltatec.arch.presentation.viewmodel.BaseViewModel2
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import kotlinx.coroutines.flow.launchIn
import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem
import com.meltatec.feature.ably.domain.dto.filter.snoWithoutAll
import com.meltatec.feature.ably.domain.repository.UserStyleRepository
import com.meltatec.feature.ably.viewmodel.MessageIds
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.viewmodel.state.review.ReviewState
import com.meltatec.feature.ably.viewmodel.viewmodel.filter.UserStyleFilterViewModel
import com.meltatec.feature.ably.viewmodel.viewmodel.util.AnalyticsTextUtil
import kotlinx.coroutines.flow.onEach

class StyleFeedViewModel(
    handle: SavedStateHandle,
    private val reviewRepository: UserStyleRepository,
    private val reviewStateFactory: ReviewState.ReviewStateFactory,
    screenContext: ScreenContext
) : BaseViewModel2<ReviewState, Long>(screenContext) {

    private companion object

    val marketSno = handle.get<Long>("market_sno") ?: -1L
    private var selectedCategory: CategoryFilterItem? = null
    private val marketName: String? = handle.get<String>("title")
    private val reviewSno: Long? = handle.get("review_sno")
    private var filterViewModel: UserStyleFilterViewModel? = null
    private val marketType: String? = handle.get("Type")
    /**
     * Built once at construction from the arguments, so later changes to category or sort are not
     * reflected here.
     */
    private val analyticsParams = mapOf(
        AnalyticsParam.MARKET_SNO.toPair(marketSno),
        AnalyticsParam.MARKET_NAME.toPair(marketName),
        AnalyticsParam.MARKET_TYPE.toPair(marketType)
    )

    init {
        setMessage(MessageIds.styleFeed)
        setPageLoader { loadFeed(it) }
        loadFirstPage()
        // opened for a specific review: forward straight to the detail feed
        reviewSno?.let {
            // The extras carry no category_sno or order, so the detail feed falls back to no
            // category and "RECOMMENDED".
            sendAction(
                GlobalEffect(
                    "com.meltatec.intent.action.MARKET_STYLE_FEED_DETAIL",
                    extras = mapOf(
                        "market_sno" to marketSno,
                        "title" to marketName,
                        "review_sno" to it
                    )
                )
            )
        }
    }

    private suspend fun loadFeed(pageSno: Long?): Boolean {
        val category = selectedCategory
        // getSort is null before a filter view model is registered, or when it has no selected
        // sort, and both cases load "RECOMMENDED".
        val order = getSort()?.key ?: "RECOMMENDED"
        val response = reviewRepository.getMarketStyleFeed(
            marketSno = marketSno,
            categorySno = category?.snoWithoutAll,
            cursorSno = pageSno,
            order = order
        )
        val styleFeed = response.styleFeed
        val nextCursor = response.nextCursor
        val feed = styleFeed.map { reviewStateFactory.create(it) }
        applyItems(feedLiveData(), feed)
        feedLiveData().notifyChanged()
        nextCursor?.let {
            setCursor(it)
        }
        // After every page, the filter is told which sort key is in use for this market, and the
        // key may be null.
        filterViewModel?.setDefaultOrder(marketSno, getSort()?.key)
        // true once the last page has been loaded
        return nextCursor == null
    }

    fun getSelectedCategory() = selectedCategory

    fun getAnalyticsParams() = analyticsParams

    fun getMarketName() = marketName

    fun getSort() = filterViewModel?.selectedSortFlow?.value

    /**
     * The keys match those StyleFeedDetailViewModel reads. A null order there becomes
     * "RECOMMENDED", and the category is the same value sent to the repository.
     */
    fun getFilterParams() = mapOf(
        "market_sno" to marketSno,
        "category_sno" to selectedCategory?.snoWithoutAll,
        "title" to marketName,
        "order" to getSort()?.key
    )

    /**
     * Calling toString on a null marketName or marketType sends the text "null", whereas
     * analyticsParams passes those values unconverted.
     */
    fun trackApplySort(sortType: String) {
        analytics.track(
            AnalyticsEvent.APPLY_SORT,
            params = mapOf(
                AnalyticsParam.SORT_TYPE.toPair(sortType),
                AnalyticsParam.CATEGORY_SNO.toPair(AnalyticsTextUtil.formatSno(selectedCategory?.sno)),
                AnalyticsParam.CATEGORY_NAME.toPair(AnalyticsTextUtil.formatName(selectedCategory?.name)),
                AnalyticsParam.MARKET_SNO.toPair(marketSno.toString()),
                AnalyticsParam.MARKET_NAME.toPair(marketName.toString()),
                AnalyticsParam.MARKET_TYPE.toPair(marketType.toString())
            )
        )
    }

    fun registerUserStyleFilterViewModel(filterViewModel: UserStyleFilterViewModel) {
        filterViewModel.currentCategoryFlow
            .onEach {
                // The check runs before setSelectedCategory, so the first emission after
                // registration, when nothing is selected yet, is not tracked, while every later
                // one is.
                if (getSelectedCategory() != null) {
                    analytics.track(
                        AnalyticsEvent.APPLY_CATEGORY_CHIP_FILTER, 20,
                        mapOf(
                            AnalyticsParam.CATEGORY_SNO.toPair(AnalyticsTextUtil.formatSno(it.sno)),
                            AnalyticsParam.CATEGORY_NAME.toPair(AnalyticsTextUtil.formatName(it.name))
                        )
                    )
                }
                setSelectedCategory(it)
                reload()
            }.launchIn(screenContext)
        // Until this assignment, getSort returns null and loads use "RECOMMENDED".
        this.filterViewModel = filterViewModel
    }

    fun setSelectedCategory(category: CategoryFilterItem?) {
        this.selectedCategory = category
    }

    fun onPullToRefresh() {
        analytics.track(
            AnalyticsEvent.REFRESH_SCREEN,
            params = mapOf(
                AnalyticsParam.ACTION.toPair("PULL")
            )
        )
        // Reloads with whatever category and sort are currently selected.
        reload()
    }
}
