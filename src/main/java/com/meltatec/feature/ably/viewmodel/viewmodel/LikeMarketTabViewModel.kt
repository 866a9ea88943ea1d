/*
 * Loads the favorited-market goods list page by page and turns each page into the shown item list,
 * with market headers, end lines, footers and an empty placeholder. The paging block started in
 * init picks a path from the selected filter: plain goods, new goods grouped by market, or
 * replaying a saved all-markets new-goods list. Both loaders set the total count, pass their rows
 * through updateItems and advance the cursor with updateLastSno. applyFilter stores the new
 * filter, clears the list and calls refresh, which empties the listIdFormatter cache before the
 * base refresh.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel

import com.meltatec.arch.performance.PerformanceProvider
import com.meltatec.arch.presentation.PresentationEvent
import com.meltatec.arch.presentation.viewmodel.BaseViewModel2
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.feature.ably.domain.dto.FavoriteMarketHolder
import com.meltatec.feature.ably.domain.dto.FavoritedMarketsDetail
import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem
import com.meltatec.feature.ably.domain.repository.GoodsRepository
import com.meltatec.feature.ably.viewmodel.MessageIds
import com.meltatec.feature.ably.viewmodel.render.GoodsCardMapper
import app.flow2.CacheHolder as ListIdFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class LikeMarketTabViewModel(
    private val goodsRepository: GoodsRepository,
    private val goodsCardMapper: GoodsCardMapper,
    performanceProvider: PerformanceProvider,
    screenContext: ScreenContext
) : BaseViewModel2<Any, Long>(screenContext) {
    /**
     * Market and category chosen by applyFilter; null until then, and a null market sno means no
     * single market is selected.
     */
    private var selectedFilter: Pair<FavoritedMarketsDetail, CategoryFilterItem>? = null

    /**
     * Snapshot of the all-markets new-goods list, kept so that list can be restored without
     * fetching again; cleared when a category filter is applied.
     */
    private val loadedItems = mutableListOf<Any>()

    /**
     * Cursor and isLast flag that belong to the loadedItems snapshot, replayed on restore.
     */
    private var lastSnoFilter: Pair<Long?, Boolean>? = null

    /**
     * Market of the last section written, carried across pages so a section continuing from the
     * previous page gets no second header.
     */
    private var lastMarketSno: Long? = null

    private val listIdFormatter = ListIdFormatter()

    private val totalCountState = MutableStateFlow(0)
    val totalCount = totalCountState.asStateFlow()

    val hasNoEmptyHolder
        get() = items
            .filterIsInstance<FavoriteMarketHolder.Empty>()
            .isEmpty()

    val performanceTrace by lazy {
        performanceProvider.createTrace("FAVORITE_MARKET")
    }

    init {
        showMessage(MessageIds.LIKE_MARKET_TAB)

        // The block gets the paging cursor, null for the first page, and each branch yields
        // whether the last page was reached.
        launchInScope { lastSno ->
            // 카테고리 sno 가 -2L 이면 새 상품 목록을 불러온다
            val isNewJeans = selectedFilter?.second?.sno == -2L
            when {
                !isNewJeans -> loadFavoritedMarketGoods(lastSno)
                // Restore path: first page of new goods, no market selected and a snapshot exists,
                // so the saved rows and cursor are reused; without a saved cursor it reports
                // false.
                lastSno == null && !hasSelectedMarket && loadedItems.isNotEmpty() -> {
                    replaceItems(items, loadedItems.toList())
                    items.notifyChanged()
                    lastSnoFilter?.let { lastSnoFilter ->
                        lastSnoFilter.first?.also { lastSno -> updateLastSno(lastSno) }
                        lastSnoFilter.second
                    } ?: false
                }
                else -> {
                    loadFavoritedMarketNewGoods(lastSno)
                }
            }.also { performanceTrace.recordPageLoading() }
        }
    }

    private suspend fun loadFavoritedMarketGoods(lastSno: Long?): Boolean {
        val marketSno = selectedFilter?.first?.sno
        // 카테고리 sno 가 -1L 이면 카테고리 조건 없이 조회
        val categorySno = selectedFilter?.second?.sno?.takeIf { it != -1L }

        val page = goodsRepository.getFavoritedMarketGoods(
            marketSno,
            lastSno,
            categorySno
        )

        totalCountState.value = page.totalCount
        updateItems(goodsCardMapper.map(page.goods))
        page.lastSno?.let { lastSno -> updateLastSno(lastSno) } ?: Unit

        return page.isLast
    }

    private suspend fun loadFavoritedMarketNewGoods(lastSno: Long?): Boolean {
        // A null cursor means a fresh list, so the first section is again marked as first.
        if (lastSno == null) {
            lastMarketSno = null
        }

        val marketSno = selectedFilter?.first?.sno
        val page = goodsRepository.getFavoritedMarketNewGoods(
            marketSno,
            lastSno
        )

        totalCountState.value = page.totalCount
        val items = buildList {
            // Example: page one has markets 5 then 7, giving Header(5, first), goods, EndLine(5),
            // Header(7), goods; last page has 7 then 9, giving goods, EndLine(7), Header(9),
            // goods, EndLine(9).
            page.sections.forEach { section ->
                if (hasSelectedMarket) {
                    addAll(goodsCardMapper.map(section.goods))
                } else {
                    // 직전(이전 페이지) 섹션과 현재 섹션의 마켓이 다르다면
                    if (lastMarketSno == null || lastMarketSno != section.marketSno) {
                        // 직전(이전 페이지) 섹션의 마켓에 종료라인 아이템 하나 추가
                        lastMarketSno?.also { marketSno ->
                            add(FavoriteMarketHolder.Footer.MarketNewGoodsEndLine(marketSno))
                        }

                        // 새로운 섹션의 타이틀 추가
                        add(
                            FavoriteMarketHolder.Header.MarketTitleInNewGoodsTotalList(
                                section.title,
                                (lastMarketSno == null)
                            )
                        )

                        lastMarketSno = section.marketSno
                    }

                    // 상품 추가
                    addAll(goodsCardMapper.map(section.goods))

                    // 마지막 페이지인 경우
                    if (page.isLast && section === page.sections.last()) {
                        // 해당 섹션 마켓의 종료라인 아이템 하나 추가
                        lastMarketSno?.also { marketSno ->
                            add(FavoriteMarketHolder.Footer.MarketNewGoodsEndLine(marketSno))
                        }
                    }
                }
            }
        }
        updateItems(items)

        // Only the all-markets view is snapshotted, together with its cursor and isLast, for the
        // restore path.
        if (!hasSelectedMarket) {
            loadedItems.run {
                clear()
                addAll(previousItems().value)
            }
            lastSnoFilter = Pair(page.lastSno, page.isLast)
        }

        page.lastSno?.let { lastSno -> updateLastSno(lastSno) } ?: Unit

        return page.isLast
    }

    private val hasSelectedMarket: Boolean
        get() = selectedFilter?.first?.sno != null

    private fun updateItems(newItems: List<Any>) {
        // Drops the previous trailing footer so that only one footer stays at the end after each
        // page is appended.
        items.filterIsInstance<FavoriteMarketHolder.Footer>().lastOrNull()?.let { items.remove(it) }
        val items = buildList {
            // The SelectedMarket header is added only when a market is selected and selectionState
            // is FetchPrevious.
            if (hasSelectedMarket && selectionState().value == PresentationEvent.FetchPrevious) {
                add(FavoriteMarketHolder.Header.SelectedMarket)
            }
            addAll(newItems)

            // An empty page shows the Empty placeholder only in the all-markets view; with a
            // market selected nothing is added.
            if (newItems.isEmpty()) {
                if (!hasSelectedMarket) {
                    add(FavoriteMarketHolder.Empty)
                }
            } else {
                add(
                    if (hasSelectedMarket) FavoriteMarketHolder.Footer.MarketFooter
                    else FavoriteMarketHolder.Footer.RankingFooter
                )
            }
        }
        replaceItems(this.items, items)
        this.items.notifyChanged()
    }

    /**
     * A category change discards the new-goods snapshot, so the next first page fetches again.
     */
    fun applyFilter(filter: Pair<FavoritedMarketsDetail, CategoryFilterItem>, isCategory: Boolean) {
        if (isCategory) {
            loadedItems.clear()
            lastSnoFilter = null
        }

        // Re-applying the same filter with a market selected does nothing, while a filter with no
        // market always reloads.
        if (filter.first.sno != null && selectedFilter == filter) {
            return
        }

        selectedFilter = filter
        items.clear()
        items.notifyChanged()

        refresh()
    }

    /**
     * The cache is cleared before the base refresh starts loading again.
     */
    override fun refresh() {
        listIdFormatter.cache.clear()
        super.refresh()
    }
}
