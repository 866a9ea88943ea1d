/*
 * Drives a ranking goods screen that shows either a paged two-column list or a list of ranking
 * sections, and switches between them when the filter changes. Paging fetches pages from the
 * repository keyed by the last item's sno and ranking, maps them to cards and publishes them into
 * the base state. Section loading fetches every section at once and flattens each into a header,
 * rows of two cards and a footer. The selected age, layout mode, sections, timestamp and loading
 * flag are shared state, exposed as read-only flows, and filter changes arrive through the
 * callback handed to the filter state factory.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel

import com.meltatec.arch.presentation.PresentationEvent
import com.meltatec.arch.presentation.viewmodel.BaseViewModel2
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.feature.ably.domain.dto.RankingGoodsFilterItem
import com.meltatec.feature.ably.domain.dto.RankingGoodsFilterOptions
import com.meltatec.feature.ably.domain.dto.goods.RankingGoodsSection
import com.meltatec.feature.ably.domain.repository.GoodsRepository
import com.meltatec.feature.ably.domain.state.goods.GoodsScreenState
import com.meltatec.feature.ably.viewmodel.model.ListLayout
import com.meltatec.feature.ably.viewmodel.model.RankingGoodsFilterOption
import com.meltatec.feature.ably.viewmodel.render.GoodsCardMapper
import com.meltatec.feature.ably.viewmodel.state.rankinggoods.RankingGoodsItem
import com.meltatec.feature.ably.viewmodel.state.rankinggoods.filter.RankingFilterState.RankingFilterStateFactory
import event.ShowLoadingEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The paging key is a pair of the last goods sno and its ranking.
 */
class RankingGoodsViewModel(
    screenContext: ScreenContext,
    private val goodsRepository: GoodsRepository,
    private val goodsCardMapper: GoodsCardMapper,
    filterStateFactory: RankingFilterStateFactory,
) : BaseViewModel2<GoodsScreenState, Pair<Long, Int>>(screenContext) {

    /**
     * Null until the first filter change, and compared with the new age to decide whether a change
     * only toggles the layout.
     */
    private var selectedAge: RankingGoodsFilterItem.Age? = null
    private val layoutModeFlow = MutableStateFlow(ListLayout.TWO_COL)
    val layoutMode = layoutModeFlow.asStateFlow()
    private val lastUpdatedBeforeFlow = MutableStateFlow(0)
    val lastUpdatedBefore = lastUpdatedBeforeFlow.asStateFlow()
    private val sectionsFlow = MutableStateFlow<List<RankingGoodsItem>>(emptyList())
    val sections = sectionsFlow.asStateFlow()
    private val isLoadingFlow = MutableStateFlow(false)
    val isLoading = isLoadingFlow.asStateFlow()

    /**
     * The factory receives a reference to requestResetOnFilterChanged, so filter changes call back
     * into this view model.
     */
    val filterState = filterStateFactory.create(::requestResetOnFilterChanged)

    init {
        initPaging { lastItem ->
            movePage(lastItem)
        }

        screenContext.launch {
            // The flag is true only while the latest event is Loading, and any other event clears
            // it.
            events.collectLatest { event ->
                isLoadingFlow.value = event is PresentationEvent.Loading
            }
        }
    }

    private suspend fun movePage(lastItem: Pair<Long, Int>?): Boolean {
        // On the first page lastItem is null, so the request uses sno null and ranking 0.
        val (lastSno, lastRanking) = lastItem ?: (null to 0)

        // An age value of "0" is sent as no age filter
        val age = selectedAge?.value?.takeUnless { it == "0" }

        val goodsList = goodsRepository.getRankingGoods(lastSno, lastRanking, age = age)
        // The index counts within this page only, so it restarts at "0" on every page.
        goodsList.goods.forEachIndexed { index, goods ->
            goods.listIndex = index.toString()
        }
        lastUpdatedBeforeFlow.value = goodsList.lastUpdatedBefore ?: 0
        val data = goodsCardMapper.toGoodsCards(goodsList.goods)
        publishSections(stateLiveData, data)
        stateLiveData.refresh()
        // Only the first page emits ShowLoadingEvent, and it does so after the refresh.
        if (lastItem == null) {
            emit(ShowLoadingEvent())
        }
        // Sets the key for the next page, and a missing ranking becomes 0. An empty page leaves
        // the previous key in place.
        goodsList.goods.lastOrNull()?.let { last ->
            setLastItem(last.sno to (last.ranking ?: 0))
        }
        // Reports whether the page came back empty, and that result goes back to the paging set up
        // in init.
        return goodsList.goods.isEmpty()
    }

    private fun loadSections(
        categorySnoList: List<Long>?,
        marketTypeSnoList: List<Long>?
    ) {
        screenContext.launch {
            // Sets the loading flag directly, alongside the event-driven updates from init.
            isLoadingFlow.value = true
            val age = selectedAge?.value?.takeUnless { it == "0" }
            val (timestamp, sections) =
                goodsRepository.getRankingSections(age, categorySnoList, marketTypeSnoList, screenContext)
            lastUpdatedBeforeFlow.value = timestamp
            val mappedSections = sections.flatMap { buildSectionItems(it) }
            sectionsFlow.value = mappedSections
            isLoadingFlow.value = false
        }
    }

    private fun buildSectionItems(section: RankingGoodsSection): List<RankingGoodsItem> = buildList {
        val id = RankingGoodsItem.SectionId(section.type, section.sno)
        add(
            RankingGoodsItem.Header(
                id,
                section.header.item,
                section.header.logging,
                screenContext = screenContext
            )
        )
        val goodsCards = goodsCardMapper.toCards(section.itemList)
        // Pairs cards for two per row, so five cards give rows of 2, 2 and 1.
        val goodsRows = goodsCards.chunked(2)
        addAll(goodsRows.map { RankingGoodsItem.Row(id, it) })
        add(
            RankingGoodsItem.Footer(
                id,
                footer = section.footer.item,
                section.footer.logging,
                screenContext = screenContext
            )
        )
    }

    private fun loadSectionsFromOptions(option: RankingGoodsFilterOptions) {
        loadSections(option.categorySnoList, option.marketTypeSnoList)
    }

    /**
     * When the age is unchanged, TWO_COL loads sections and switches to SECTION, SECTION with
     * category sno 0 reloads paging and switches back to TWO_COL, and any other case does nothing.
     * When the age changes, the layout stays the same: TWO_COL reloads paging and loads sections
     * only if none are held yet, while SECTION reloads the sections.
     */
    fun requestResetOnFilterChanged(
        selectedFilterOption: RankingGoodsFilterOption,
        allFilterOptions: RankingGoodsFilterOptions
    ) {
        // The previous age must be read before it is overwritten, because the comparison below
        // depends on it.
        val prevAge = selectedAge
        selectedAge = selectedFilterOption.age

        if (prevAge == selectedAge) {
            if (layoutModeFlow.value == ListLayout.TWO_COL) {
                loadSectionsFromOptions(allFilterOptions)
                layoutModeFlow.value = ListLayout.SECTION
            } else if (layoutModeFlow.value == ListLayout.SECTION &&
                selectedFilterOption.category?.sno == 0L
            ) {
                reload()
                layoutModeFlow.value = ListLayout.TWO_COL
            }
        } else {
            when (layoutModeFlow.value) {
                ListLayout.TWO_COL -> {
                    if (sectionsFlow.value.isEmpty()) {
                        loadSectionsFromOptions(
                            allFilterOptions
                        )
                    }
                    reload()
                }

                ListLayout.SECTION -> loadSectionsFromOptions(allFilterOptions)
                else -> {}
            }
        }
    }
}
