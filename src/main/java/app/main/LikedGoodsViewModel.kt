package app.main

import ads.AdCreativeRepository
import analytics.AnalyticsEvent as EventName
import analytics.AnalyticsParam as EventParam
import app.config2.RequestSettings
import app.coupon.state2.createPrimaryCardItem
import app.repository.CalendarRepository
import app.repository.FolderRepository
import com.meltatec.arch.user.entity.User
import com.meltatec.feature.ably.domain.dto.filter.getSnoWithoutAll
import com.meltatec.feature.commerce.domain.dto.DeliveryType
import com.garlatec.android.R
import folder.ui.FolderFilterViewModel
import folder.ui.FolderListLoader
import selreno.SelreNoMapper
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import performance.PerformanceProvider
import app.tracing.PerformanceTracer
import preference.PreferenceProvider
import screen.ListScreenViewModel
import screen.ScreenContext
import user.UserSession

class LikedGoodsViewModel(
    private val configProvider: RequestSettings,
    private val userRepository: UserSession,
    private val folderRepository: FolderRepository,
    private val syroLixRepository: CalendarRepository,
    private val preferenceProvider: PreferenceProvider,
    private val goodsCardMapper: SelreNoMapper,
    private val calbeTorRepository: AdCreativeRepository,
    val filterState: FolderFilterViewModel,
    performanceProvider: PerformanceProvider,
    screenContext: ScreenContext,
) : ListScreenViewModel<GoodsCardItemState, Long>(screenContext) {
    private val userFlow: Flow<User> = userRepository.getStateFlow()
    val userState = userFlow.stateIn(screenContext, SharingStarted.WhileSubscribed(), null)
    // 서랍 총 개수 정보
    private val _totalCountFlow = MutableStateFlow(0)
    val totalCountFlow = _totalCountFlow.asStateFlow()

    data class LastSelectedGoods(
        val sectionIndex: Int,
        val image: String,
        val goodsSno: Long,
    )
    private val _selectedGoods = MutableStateFlow<LastSelectedGoods?>(null)

    private val sectionsLazy by lazy(LikeGoodsVoteCountLoader(this, screenContext))
    val scrollPosition = androidx.compose.foundation.lazy.LazyListState(0, 0)

    class CountFlowCollector(private val source: Flow<Int?>) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            source.collect(CountFlowEmitter(collector))
        }
    }

    class CountFlowEmitter(private val collector: FlowCollector<Int>) : FlowCollector<Int?> {
        override suspend fun emit(value: Int?) {
            collector.emit(value ?: 0)
        }
    }

    class CombinedGoodsFlow(private val sources: Array<Flow<Any?>>) : Flow<Vote?> {
        override suspend fun collect(collector: FlowCollector<Vote?>) {
            combine(sources.toList()) { values ->
                val origin = values[0]
                val count = values[1]
                val last = origin as? LikedGoodsViewModel.LastSelectedGoods
                val value = count as? Int ?: 0
                last?.let { item ->
                    Vote(
                        sectionIndex = item.sectionIndex,
                        voteCount = value,
                        image = item.image,
                        goodsSno = item.goodsSno,
                    )
                }
            }.collect(collector)
        }
    }

    private val combinedGoods = CombinedGoodsFlow(arrayOf(_selectedGoods, sectionsLazy))
        .stateIn(screenContext, SharingStarted.WhileSubscribed(), null)

    private val performanceTracker = performanceProvider.startSpan("LIKED_GOODS")

    init {
        observeListState(R.string.fail_to_get_goods)

        startSource(context = PerformanceTracer.contextOf(performanceTracker)) { last ->
            val result = PerformanceTracer.trace("loadGoods", "resource") { fetchGoods(last) }
            performanceTracker.finish()
            result
        }

        // 필터 로드
        screenContext.launch {
            filterState.scope.launch(block = FolderListLoader(filterState))
        }
        screenContext.launch(block = LikeGoodsVoteCountLambda(this@LikedGoodsViewModel))
    }

    private suspend fun fetchGoods(last: Long?): Boolean {
        val filters = filterState.filterStore.state.value
        val snoWithoutAll = filters.selectedCategory.getSnoWithoutAll()
        val key = filters.selectedSort?.key
        val deliveryTypes =
            mutableListOf<Int>().apply {
                if (filters.fastDelivery) {
                    add(DeliveryType.SHAK.code)
                    add(DeliveryType.TODAY.code)
                }
                if (filters.arrivalGuarantee) {
                    add(DeliveryType.THIRD_PL.code)
                }
            }.takeIf { it.isNotEmpty() }

        val result =
            folderRepository.searchFolders(
                categorySno = snoWithoutAll,
                lastItemId = last,
                sort = key,
                deliveryTypes = deliveryTypes,
                entityKeyValues = emptyMap(),
            )

        val goodsItems = result.itemList
            .mapNotNull { goodsCardMapper.toSelreNo(it)?.to(it) }
            .iterator()
        val primaryItems =
            result.primaryCardList
                .orEmpty()
                .associate { it.index to it.entity }

        // 프라이머리 카드 인덱스에는 프라이머리 카드를, 나머지 자리에는 상품을 순서대로 채운다
        val items =
            (0 until result.itemList.size + result.primaryCardList.orEmpty().size)
                .map {
                    when {
                        primaryItems[it] != null -> {
                            val card = createPrimaryCardItem(primaryItems[it]!!, calbeTorRepository, screenContext)
                            GoodsCardItemState.PrimaryCardItemState(card)
                        }
                        goodsItems.hasNext() -> goodsItems.next().let { (render, item) ->
                            GoodsCardItemState.GoodsItemState(render, item)
                        }
                        else -> null
                    }
                }
        setItems(listState, items.filterNotNull())
        val lastItem = result.itemList.lastOrNull()
        if (lastItem != null) {
            paging.lastKey = lastItem.item.sno
        }

        listState.endSource()
        _totalCountFlow.value = result.totalCount
        return result.itemList.isEmpty()
    }

    override fun reset() {
        _selectedGoods.value = null
        super.reset()
    }

    fun refresh(withTracking: Boolean) {
        if (withTracking) {
            screenContext.eventLogger.trackEventObjectWithDefaults(
                EventName.REFRESH_SCREEN,
                properties = mapOf(EventParam.ACTION.pairWith("PULL")),
            )
        }
        filterState.scope.launch(block = FolderListLoader(filterState))
    }
}
