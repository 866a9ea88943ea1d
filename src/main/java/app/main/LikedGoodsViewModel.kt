/*
 * Backs a paged list of liked goods. Each page comes from folderRepository.searchFolders, using
 * the current filter snapshot and the previous page's last goods sno, with primary cards placed at
 * their own indices. A tapped goods is stored in _selectedGoods after a one-second delay.
 * CombinedGoodsFlow joins it with a stored vote count into combinedGoods, which feeds the vote
 * banner. Construction opens a performance span, starts the paging source under it, and launches
 * the filter load and the vote-count lambda. reset clears the banner before the base reset.
 */
package app.main

import app.ads.AdLoader2
import analytics.AnalyticsEvent as EventName
import analytics.AnalyticsParam as EventParam
import app.config2.RequestSettings
import app.coupon.state2.createPrimaryCardItem
import app.repository.CalendarRepository
import app.repository.FolderRepository
import com.meltatec.arch.user.entity.User
import com.meltatec.feature.ably.domain.dto.filter.snoWithoutAll
import com.meltatec.feature.commerce.domain.dto.DeliveryType
import com.garlatec.android.R
import folder.ui.FolderFilterViewModel
import folder.ui.FolderListLoader
import selreno.SelreNoMapper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.deeplink.DeeplinkTarget
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import app.navigation.NavigationRequest
import kotlinx.coroutines.flow.stateIn
import app.tracing.SpanProvider
import app.tracing.PerformanceTracer
import storage.datastore.DataStorePreferences
import screen.ListScreenViewModel
import screen.ScreenContext
import user.UserSession

class LikedGoodsViewModel(
    val configProvider: RequestSettings,
    private val userRepository: UserSession,
    private val folderRepository: FolderRepository,
    val syroLixRepository: CalendarRepository,
    val preferenceProvider: DataStorePreferences,
    private val goodsCardMapper: SelreNoMapper,
    private val calbeTorRepository: AdLoader2,
    val filterState: FolderFilterViewModel,
    performanceProvider: SpanProvider,
    screenContext: ScreenContext,
) : ListScreenViewModel<GoodsCardItemState, Long>(screenContext) {
    private val userFlow: Flow<User> = userRepository.stateFlow
    /**
     * Stays null until the user flow first emits, and is shared only while someone subscribes.
     */
    val userState = userFlow.stateIn(screenContext, SharingStarted.WhileSubscribed(), null)
    // 서랍 총 개수 정보
    private val _totalCountFlow = MutableStateFlow(0)
    val totalCountFlow = _totalCountFlow.asStateFlow()
    /**
     * Exposes the mutable flow itself, so outside code can write the total that totalCountFlow
     * only reads.
     */
    @JvmField val totalCountState = _totalCountFlow

    /**
     * The goods the vote banner sits under, where sectionIndex is the list index passed to
     * onClickGoods.
     */
    data class LastSelectedGoods(
        val sectionIndex: Int,
        val image: String,
        val goodsSno: Long,
    )
    /**
     * A null value means no banner is shown.
     */
    private val _selectedGoods = MutableStateFlow<LastSelectedGoods?>(null)
    val selectedGoods = _selectedGoods.asStateFlow()

    /**
     * A missing preference value becomes 0 through CountFlowCollector, and the state also starts
     * at 0; the first access comes from building combinedGoods.
     */
    private val sectionsLazy by lazy {
        CountFlowCollector(preferenceProvider.getInt("LIKE_GOODS_RANDOM_VOTE_COUNT")).stateIn(screenContext, SharingStarted.WhileSubscribed(), 0)
    }
    val scrollPosition = androidx.compose.foundation.lazy.LazyListState(0, 0)

    /**
     * Turns a nullable Int flow into a non-null one, so the sequence null, 3 becomes 0, 3.
     */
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

    /**
     * combine waits until both sources have emitted, then recomputes on any change. Index 0 must
     * be the selected goods and index 1 the count; a non-Int count counts as 0, and no selection
     * gives null. For example, (2, "img", 77) with count 5 gives Vote(index 2, count 5, goodsSno
     * 77).
     */
    class CombinedGoodsFlow(private val sources: Array<Flow<Any?>>) : Flow<Vote?> {
        override suspend fun collect(collector: FlowCollector<Vote?>) {
            combine(sources.toList()) { values ->
                val origin = values[0]
                val count = values[1]
                val last = origin as? LikedGoodsViewModel.LastSelectedGoods
                val value = count as? Int ?: 0
                last?.let { item ->
                    Vote(
                        index = item.sectionIndex,
                        count = value,
                        image = item.image,
                        goodsSno = item.goodsSno,
                    )
                }
            }.collect(collector)
        }
    }

    /**
     * Starts null, so no banner is shown until a goods is selected.
     */
    val combinedGoods = CombinedGoodsFlow(arrayOf<Flow<Any?>>(_selectedGoods, sectionsLazy))
        .stateIn(screenContext, SharingStarted.WhileSubscribed(), null)

    /**
     * Opened at construction and ended by each load in the paging source once fetchGoods returns.
     */
    val drawState = performanceProvider.startSpan("LIKED_GOODS")

    init {
        observeListState(R.string.fail_to_get_goods)

        // The lambda gets the last key and returns fetchGoods' empty-page flag, with the load
        // traced inside the span's context.
        startSource(coroutineContext = PerformanceTracer.contextOf(drawState)) { last ->
            val result = PerformanceTracer.trace("loadGoods", "resource") { fetchGoods(last) }
            drawState.end()
            result
        }

        // 필터 로드
        screenContext.launch {
            // Filters load in parallel with the first page, and refresh repeats this step.
            FolderListLoader(filterState).load()
        }
        // Runs the vote-count lambda in its own coroutine alongside the filter load.
        screenContext.launch { LikeGoodsVoteCountLambda(this@LikedGoodsViewModel)() }
    }

    /**
     * Loads one page after the sno in last, adds it to items, moves listState to the page's last
     * raw goods, and overwrites the total. It returns true when the page had no goods, even if
     * primary cards came with it.
     */
    private suspend fun fetchGoods(last: Long?): Boolean {
        val filters = filterState.state.value
        val snoWithoutAll = filters.selectedCategory.snoWithoutAll
        val key = filters.selectedSort?.key
        // Fast delivery adds the SHAK and TODAY codes and arrival guarantee adds THIRD_PL. With
        // neither set, the empty list becomes null.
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
                lastSno = last,
                order = key,
                deliveryTypeList = deliveryTypes,
                extraParams = emptyMap(),
            )

        // Goods the mapper maps to null are dropped, and the rest are consumed in order by the
        // loop below.
        val goodsItems = result.itemList
            .mapNotNull { goodsCardMapper.toLoggable(it)?.to(it) }
            .iterator()
        // Cards are keyed by their index, so with a duplicate index the later card wins.
        val primaryItems =
            result.primaryCardList
                .orEmpty()
                .associate { it.index to it.entity }

        // 프라이머리 카드 인덱스에는 프라이머리 카드를, 나머지 자리에는 상품을 순서대로 채운다
        val items =
            (0 until result.itemList.size + result.primaryCardList.orEmpty().size)
                .map {
                    // With 3 goods and one primary card at index 1, the range 0..3 fills as
                    // goods0, card, goods1, goods2. Slots left over by dropped goods become null
                    // and are filtered out. A card whose index lies past the range is never
                    // placed.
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
        // The page is pushed to the view only by publish, after setItems.
        this.items.setItems(items.filterNotNull())
        this.items.publish()
        // The next key uses the raw last item, even if the mapper dropped it; an empty page leaves
        // the key unchanged.
        val lastItem = result.itemList.lastOrNull()
        if (lastItem != null) {
            listState.value = lastItem.item.sno
        }

        // Each page replaces the total rather than adding to it.
        _totalCountFlow.value = result.totalCount
        return result.itemList.isEmpty()
    }

    /**
     * Each click handler builds an action around this view model and invokes it at once.
     */
    fun onClickAiFitting() = app.injection2.AiFittingClickAction(this)()

    fun onClickRanking() = app.injection2.RankingClickAction(this)()

    fun onClickToday() = app.injection2.TodayClickAction(this)()

    fun onClickThirdPl() = app.injection2.ThirdPartyClickAction(this)()

    /** The count row's edit button: opens the liked-goods edit screen with the current filters. */
    fun onClickGoodsEdit() = app.injection2.EditFilterReference(this)()

    fun onDisplayVoteBanner(goodsSno: Long?) = app.injection2.GoodsSnoTracker(this)(goodsSno)

    /** The vote banner's tap: logged, then the goods' page, which shows its related vote. */
    fun onClickVoteBanner(goodsSno: Long) {
        screenContext.retainedState.trackEventObjectWithDefaults(EventName.CLICK_BANNER, params = mapOf(EventParam.GOODS_SNO.pairWith(goodsSno.toString())))
        emit(NavigationRequest.DeeplinkFactory.fromTarget(DeeplinkTarget.GOODS(goodsSno, null)))
    }

    /** Back on the page: goods unliked meanwhile leave the list (GoodsSnoFilter lowers the total for each). */
    suspend fun onResumed() {
        // Items are published again after removal so the view drops them.
        items.removeAll(GoodsSnoFilter(folderRepository.loadGoodsSnos(), this))
        items.publish()
    }

    /** A goods tap: its image and number go to the vote banner (ignored while one is shown). */
    fun onClickGoods(index: Int, image: String, goodsSno: Long) = app.injection2.ImageRequestHandler(this)(index, image, goodsSno)

    /** The empty page's TODAY button: opens the link the calendar feed holds for today, if any. */
    suspend fun loadSearchCategory() {
        // Only the feed's first value is used, and an empty feed opens nothing.
        syroLixRepository.observeToday().firstOrNull()?.let { emit(NavigationRequest.DeeplinkFactory.create(it)) }
    }

    /** The empty page's arrival-guarantee (third-PL) button: opens the third-PL department link, if any. */
    suspend fun loadThirdPartyCategory() {
        syroLixRepository.observeYear().firstOrNull()?.let { emit(NavigationRequest.DeeplinkFactory.create(it)) }
    }

    /** The vote banner comes under the tapped goods' row a second after the tap. */
    suspend fun showImage(index: Int, image: String, goodsSno: Long) {
        // The delay runs in the caller's coroutine, so cancelling within the second leaves the
        // banner unset.
        delay(1000)
        _selectedGoods.value = LastSelectedGoods(index, image, goodsSno)
    }

    override fun reset() {
        // Clearing first makes combinedGoods turn null before the base reset runs.
        _selectedGoods.value = null
        super.reset()
    }

    /**
     * Only the filters reload here, and withTracking adds a refresh event logged as a pull action.
     */
    fun refresh(withTracking: Boolean) {
        if (withTracking) {
            screenContext.retainedState.trackEventObjectWithDefaults(
                EventName.REFRESH_SCREEN,
                params = mapOf(EventParam.ACTION.pairWith("PULL")),
            )
        }
        screenContext.launch { FolderListLoader(filterState).load() }
    }
}
