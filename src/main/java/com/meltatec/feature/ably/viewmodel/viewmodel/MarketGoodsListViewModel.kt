/*
 * Loads a market's goods list page by page and keeps it in step with category, sort,
 * delivery-toggle and search-keyword filters. Each filter state, and a changed debounced keyword,
 * calls requestReset. The loadPages block in init reads the current filter values on every call,
 * fetches one section from the repository and turns it into list items through a custom
 * SectionAdapter. Each page also refreshes the toggle data, list id and empty-view deeplink, and
 * fires a pending search report. Analytics maps use marketDetail, which stays null until setMarket
 * is called.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.presentation.viewmodel.BaseViewModel2
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.effect.global.GlobalEffect
import com.meltatec.feature.ably.domain.dto.DeliveryType
import com.meltatec.feature.ably.domain.dto.MarketDetail
import com.meltatec.feature.ably.domain.dto.filter.getSnoWithoutAll
import com.meltatec.feature.ably.domain.dto.section.SectionType
import com.meltatec.feature.ably.domain.dto.section.TypedSection
import com.meltatec.feature.ably.domain.dto.section.typedSection.GoodsListSection
import com.meltatec.feature.ably.domain.repository.SectionRepository
import com.meltatec.feature.ably.viewmodel.MessageIds
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.viewmodel.render.GoodsCardMapper
import com.meltatec.feature.ably.viewmodel.state.markethome.CategoryState
import com.meltatec.feature.ably.viewmodel.state.markethome.SortState
import com.meltatec.feature.ably.viewmodel.state.markethome.ToggleState
import com.meltatec.feature.ably.viewmodel.viewmodel.section.SectionAdapter
import com.meltatec.feature.ably.domain.dto.section.sectionItem.SectionItem
import com.meltatec.feature.ably.viewmodel.viewmodel.section.viewtype.ViewType
import com.meltatec.feature.ably.viewmodel.viewmodel.util.analytics.MarketAnalyticsUtil
import com.meltatec.util.entity.logging.Logging
import com.meltatec.util.kotlin.Debounced
import com.meltatec.util.kotlin.debounce
import kotlinx.coroutines.launch

class MarketGoodsListViewModel(
    savedStateHandle: SavedStateHandle,
    private val sectionRepository: SectionRepository,
    categoryStateFactory: CategoryState.Factory,
    sortStateFactory: SortState.Factory,
    toggleStateFactory: ToggleState.Factory,
    private val goodsCardMapper: GoodsCardMapper,
    screenContext: ScreenContext,
) : BaseViewModel2<SectionItem<*>, String>(screenContext) {

    // === 설정 ===

    var rankingCount: Int = 0

    // 검색 활성화 설정
    var isSearchEnabled: Boolean = false
        set(value) { field = value }

    /**
     * Read once from saved state and sent with every page request; -1 when the key is absent.
     */
    private val marketSno: Long = savedStateHandle.get<Long>("market_sno") ?: -1L

    // === 상태 관리 ===

    private var listId: String? = null
    /**
     * Replaced from every loaded section; onDeliveryInfoClick does nothing while it is null.
     */
    var emptyViewDeeplink: String? = null
        private set

    private var marketDetail: MarketDetail? = null

    /**
     * Until this is called, category analytics give an empty map and sort analytics send null
     * market fields.
     */
    fun setMarket(market: MarketDetail) {
        marketDetail = market
    }

    // === 상태 객체들 ===

    val categoryState = categoryStateFactory.create(
        onChange = { requestReset() },
        analyticsParams = {
            marketDetail?.market?.let { market ->
                MarketAnalyticsUtil.toMap(market) +
                        mapOf(
                            AnalyticsParam.IS_MARKET_GOODS_SEARCH.pair(isMarketGoodsSearch()),
                            AnalyticsParam.SEARCH_KEYWORD.pair(query?.takeIf { it.isNotEmpty() })
                        )
            } ?: emptyMap()
        }
    )

    /**
     * The params are built in a lambda, so marketDetail and query are read each time it is
     * invoked, not at construction.
     */
    val sortState = sortStateFactory.create(
        onChange = { requestReset() },
        analyticsParams = {
            mapOf(
                AnalyticsParam.MARKET_NAME.pair(marketDetail?.name),
                AnalyticsParam.MARKET_SNO.pair(marketDetail?.sno?.toString()),
                AnalyticsParam.MARKET_TYPE.pair(marketDetail?.marketType?.name),
                AnalyticsParam.IS_MARKET_GOODS_SEARCH.pair(isMarketGoodsSearch()),
                AnalyticsParam.SEARCH_KEYWORD.pair(query?.takeIf { it.isNotEmpty() })
            )
        }
    )

    /**
     * Its analytics carry the listId of the most recently loaded page, or null before any page
     * arrives.
     */
    val toggleState = toggleStateFactory.create(
        onChange = { requestReset() },
        analyticsParams = { mapOf(AnalyticsParam.LIST_ID.pair(listId)) }
    )

    // === Search ===

    // 검색어가 있을 때만 검색 활성화 여부를 따른다
    fun isMarketGoodsSearch() : Boolean {
        // Example: query "bag" with isSearchEnabled false gives false; an empty or null query
        // gives false whatever the setting.
        return !query.isNullOrEmpty() && isSearchEnabled
    }

    /**
     * Only analytics and isMarketGoodsSearch read query; page loading filters on searchKeyword,
     * which is set through debounceQuery.
     */
    var query: String? = ""

    /**
     * Nothing is tracked until setMarket has supplied marketDetail.
     */
    fun reportClickMarketSearch() {
        marketDetail?.let { detail ->
            val params = mapOf(AnalyticsParam.REALTIME_RANKING_COUNT.pair(rankingCount)) +
                    MarketAnalyticsUtil.toMap(detail.market)
            analytics().track(AnalyticsEvent.CLICK_MARKET_SEARCH, params = params)
        }
    }

    // === Actions ===

    fun onDeliveryInfoClick() {
        // Any delivery type other than SHAK, including null, is tracked as a quick-delivery click.
        emptyViewDeeplink?.let { deeplink ->
            if (toggleState.deliveryType.value == DeliveryType.SHAK) {
                analytics().track(AnalyticsEvent.CLICK_SHAK_DELIVERY)
            } else {
                analytics().track(AnalyticsEvent.CLICK_QUICK_DELIVERY)
            }
            emit(GlobalEffect.openDeeplink(deeplink))
        }
    }

    // === Search Debounce ===

    private var searchKeyword: String? = null
    private var searchJob: Debounced<String>? = null

    /**
     * Each call cancels the previous Debounced and submits the keyword to a new one built with
     * 300L.
     */
    fun debounceQuery(keyword: String?) {
        searchJob?.cancel()
        searchJob = debounce(scope(), 300L) { keyword ->
            if (searchKeyword != keyword) {
                searchKeyword = keyword
                // 검색어가 있으면 분석 리포트 예약
                if (!keyword.isNullOrEmpty()) {
                    searchReportPending = true
                }
                requestReset()
            }
        }
        searchJob?.submit(keyword)
    }

    // 검색 분석 리포트 예약 플래그
    private var searchReportPending = false

    /**
     * Two-column vertical goods sections become an optional header plus rows of two cards. Every
     * other section type goes to the base adapter.
     */
    private val sectionAdapter = object : SectionAdapter(goodsCardMapper, screenContext) {
        override fun appendSection(items: MutableList<SectionItem<*>>, section: TypedSection) {
            when (section.sectionType) {
                SectionType.TWO_COL_VERTICAL_GOODS -> {
                    section as GoodsListSection
                    section.header?.let { header ->
                        items.add(headerItem(header))
                    }

                    // Each card's logging carries the search flag and the non-empty keyword.
                    val goodsList = goodsCardMapper.mapGoods(section.itemList) {
                        Logging(
                            mapOf(
                                "IS_MARKET_GOODS_SEARCH" to isMarketGoodsSearch(),
                                "SEARCH_KEYWORD" to searchKeyword?.takeIf { it.isNotEmpty() }
                            ),
                            null
                        )
                    }
                    // Example: five goods chunk into [2, 2, 1], giving three rows, the last with
                    // one card.
                    goodsList.chunked(2).forEach {
                        items.add(SectionItem(ViewType.Goods2Column, it))
                    }
                }

                else -> super.appendSection(items, section)
            }
        }
    }

    // === Initialization ===

    init {
        dispatch(MessageIds.MARKET_GOODS_LIST)

        screenContext.launch {
            // The filters are read inside the block, so pages loaded after a reset use the new
            // selections. token is null for the first page.
            loadPages { token ->
                val sortKey = sortState.selectedSort.value?.key
                val categoryNo = getSnoWithoutAll(categoryState.selectedCategory.value)
                val searchKeyword = searchKeyword?.takeIf { it.isNotEmpty() }
                val deliveryCode = toggleState.deliveryType.value?.code
                // The delivery code is sent only while the toggle is on.
                val disPartCode = if (toggleState.isToggleOn.value) deliveryCode else null

                val section = sectionRepository.getNewGoodsInMarket(
                    marketSno,
                    token,
                    categoryNo,
                    sortKey,
                    searchKeyword,
                    disPartCode
                )

                addItems(itemsLiveData, sectionAdapter.toItems(section))

                // A LoadMore row is added only when the server gives a next token.
                if (section.nextToken != null) {
                    itemsLiveData.add(SectionItem(ViewType.LoadMore, Unit))
                }

                itemsLiveData.commit()
                // An empty string is stored when there is no next page.
                nextToken = section.nextToken ?: ""

                // 첫 페이지일 때만 정렬 정보 설정
                if (token == null) {
                    sortState.setSelectedKey(section.order ?: "")
                }

                // 토글 정보 설정
                listId = section.listId
                // Delivery type, listId and deeplink are overwritten on every page, so the latest
                // response wins.
                toggleState.updateDeliveryType(DeliveryType.get(section.toggleType))
                emptyViewDeeplink = section.emptyViewDeeplink

                // The total count comes only from the first page; a missing count becomes 0.
                if (token == null) {
                    toggleState.setTotalCount(section.totalCount ?: 0)
                }

                // 분석 리포트는 데이터 로딩 완료 후
                if (searchReportPending) {
                    reportSearchAnalytics()
                }

                // Returns true when there is no next token, marking the last page.
                section.nextToken == null
            }

            observeSearch()
        }
    }

    /**
     * Sends the current searchKeyword with market fields and whether items is non-empty. Clearing
     * the flag keeps each keyword change to one report.
     */
    private fun reportSearchAnalytics() {
        val params = mapOf(
            AnalyticsParam.SEARCH_KEYWORD.pair(searchKeyword),
            AnalyticsParam.MARKET_SNO.pair(marketDetail?.sno?.toString()),
            AnalyticsParam.MARKET_NAME.pair(marketDetail?.name),
            AnalyticsParam.MARKET_TYPE.pair(marketDetail?.marketType?.name),
            AnalyticsParam.IS_EXIST_SEARCH_RESULTS.pair(items.value.isNotEmpty())
        )
        analytics().track(AnalyticsEvent.SEARCH_KEYWORD, params = params)
        searchReportPending = false
    }
}
