package app.assembly

import app.coupon.state2.ProxyViewModel
import app.paging.PagingState
import app.repository.MessageRepository
import app.repository.SessionRepository2
import app.tracing.ManagedSpan
import app.tracing.SpanProvider
import com.meltatec.arch.environment.EnvironmentVariableProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import screen.ListScreenViewModel
import screen.ScreenContext
import viewitem.ViewItem

/**
 * View model of a component screen: loads the components of the screen named by the saved state's
 * screen_name page by page (next_token), keeps the filters the components send, and inserts the
 * results of component actions and reloads into the list.
 */
class ComponentScreenViewModel(
    val screenRepository: MessageRepository,
    val mapper: ItemListTransformer,
    val searchKeywordCycleUseCase: RecentKeywordCycler,
    val screenDescriptorRepository: SessionRepository2,
    val environmentVariableProvider: EnvironmentVariableProvider,
    spanProvider: SpanProvider,
    val actionHandler: ComponentActionHandler,
    override val renderers: Map<BannerType, ContentRenderer<*>>,
    screenContext: ScreenContext,
) : ListScreenViewModel<ViewItem<BannerType, *>, String>(screenContext), ComponentRegistry {

    val screenNameFlow = MutableStateFlow(screenContext.handle.get<String>("screen_name") ?: "")

    val nextTokenFlow = MutableStateFlow(screenContext.handle.get<String>("next_token"))

    val uniqueKeyFlow = MutableStateFlow(screenContext.handle.get<String>("unique_key") ?: "")

    /** The screen's load span, started on first read with the screen name current then. */
    val performanceLazy: Lazy<ManagedSpan> = lazy { AtomicKeyProvider(spanProvider, this).invoke() as ManagedSpan }

    /** Query parameters of the screen request, merged from the filters. */
    var analyticsParams: Map<String, Any> = emptyMap()

    /** Selected filter values by filter key (FILTER_CHIP, FILTER_RADIO, ...). */
    val filterTypeList = MutableStateFlow<Map<String, Map<String, Any?>>>(emptyMap())

    /** Values sent together with the filters they depend on (the pair's first). */
    val dependOnFilterScoped = MutableStateFlow<Map<String, Pair<Map<String, Any?>?, Any?>>>(emptyMap())

    /** Component id of the selected filter component, null when none. */
    val selectedIndex = MutableStateFlow<Long?>(null)

    /** List position to scroll to, and whether to animate. */
    val selectedIndexFlow = MutableSharedFlow<Pair<Int, Boolean>>(extraBufferCapacity = 1)

    var activeFilterSelection: AssembleCallbackEvent? = null

    /** Screen title from the latest response. */
    val searchKeywordState = MutableStateFlow<String?>(null)

    var pendingViewEventParams: PendingViewEventParams? = null

    /** Items inserted by the latest component action result. */
    var selectedRange: IntRange? = null

    /** True while a page (the first or a later one) loads. */
    val isLoading: StateFlow<Boolean> = getEvents()
        .map { it == PagingState.InitialLoadingState || it == PagingState.PaginatingState }
        .stateIn(screenContext, SharingStarted.Eagerly, false)

    /** True while the first page loads (after opening, a refresh or a filter change). */
    val isInInitialLoadingState: StateFlow<Boolean> = getEvents()
        .map { it == PagingState.InitialLoadingState }
        .stateIn(screenContext, SharingStarted.Eagerly, false)

    private val scrollToTopEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Asks the screen's list to scroll back to the first item. */
    val scrollToTopEvent: SharedFlow<Unit> = scrollToTopEvents.asSharedFlow()

    init {
        screenContext.registerAimHandler(FilterRequest::class) { handleFilterResult(it) }
        screenContext.registerAimHandler(AssembleCallbackEvent::class) { handleFilterSelection(it) }
        screenContext.registerAimHandler(ScrollToFilterAction::class) { handleResetFilter(it) }
        screenContext.registerAimHandler(AssembleLoaded::class) { GoodsListAppendAction(this)(it) }
        screenContext.registerAimHandler(ReloadAction::class) {
            screenContext.launch { ComponentLoadInsertJob(this@ComponentScreenViewModel, it.componentId, it.value.filterValues { v -> v != null } as Map<String, Any>, ItemIdMatcher(it.componentId))() }
        }
        actionHandler.actionFlow
            .onEach { ComponentActionResultSuspendLambda(this).invokeSuspend(it) }
            .launchIn(screenContext)
        getEvents()
            .onEach { if (it is PagingState.ErrorState) HideLoadingSuspendLambda(this).invokeSuspend() }
            .launchIn(screenContext)
        loadFixedFilters()
        mergeAnalyticsParams()
        startSource { ComponentLoadSuspendLambda(this, screenContext).load(it) }
        track()
    }

    fun loadFixedFilters() {
        screenContext.launch { RecentKeywordLoadJob(this@ComponentScreenViewModel)() }
    }

    fun putFixedFilter(key: String, value: Map<String, Any?>) {
        filterTypeList.value = FilterValueUpdate(key, value)(filterTypeList.value)
        mergeAnalyticsParams()
    }

    /** Request parameters: the saved-state values, every non-null filter value, then the values whose filters hold. */
    fun mergeAnalyticsParams() {
        val merged = LinkedHashMap<String, Any>()
        // The screen's saved-state values (a tab's default query, a search keyword) go with the request.
        screenContext.handle.keys().filter { it !in KEYS }.forEach { key -> screenContext.handle.get<Any>(key)?.let { merged[key] = it } }
        filterTypeList.value.values.forEach { filter ->
            filter.forEach { (key, value) -> if (value != null) merged[key] = value }
        }
        dependOnFilterScoped.value.forEach { (key, scoped) ->
            val (dependsOn, value) = scoped
            if (value != null && dependsOn.orEmpty().all { (k, v) -> merged[k] == v }) merged[key] = value
        }
        analyticsParams = merged
    }

    fun onFiltersChanged() {
        mergeAnalyticsParams()
        reset()
    }

    fun updateSelectedIndex(index: Long?) {
        selectedIndex.value = index
        if (index != null) {
            screenContext.launch { HeaderCountEmitJob(this@ComponentScreenViewModel, index)() }
        }
    }

    /** Publishes the lists held by the proxy entries so lookups see their current items. */
    fun refreshProxyStates() {
        items.items.forEach { if (it.type == BannerType.Proxy) (it.item as ProxyViewModel).componentsState.publish() }
    }

    /**
     * The first entry matching [predicate]: the entry itself or the proxy entry holding it, its
     * index in the screen's list, and its index inside the proxy (-1 for a screen entry).
     */
    fun findFirstMatchingEntry(predicate: (ViewItem<*, *>) -> Boolean): Triple<ViewItem<BannerType, *>, Int, Int>? {
        items.items.forEachIndexed { index, entry ->
            if (predicate(entry)) return Triple(entry, index, -1)
            if (entry.type == BannerType.Proxy) {
                val proxyIndex = (entry.item as ProxyViewModel).componentsState.items.indexOfFirst(predicate)
                if (proxyIndex >= 0) return Triple(entry, index, proxyIndex)
            }
        }
        return null
    }

    fun scrollToTop() {
        scrollToTopEvents.tryEmit(Unit)
    }

    /** Reloads the screen from its first page. */
    fun refresh() {
        reset()
    }

    fun onScreenResume() {
        screenContext.launch { actionHandler.processPendingAction() }
    }

    fun onRefresh() {
        screenContext.launch { ReloadSuspendLambda(this@ComponentScreenViewModel).invokeSuspend() }
        reset()
    }

    /** View event parameters kept until the next page when a response defers its view event. */
    data class PendingViewEventParams(
        val channels: Int,
        val analyticsParams: Map<String, Any?>?,
        val viewEventAnalyticsParams: Map<String, Any?>?,
        val ablyOnlyLogParams: Map<String, Any?>?,
        val ablyOnlyLogAggregationParams: Map<String, Any?>?,
    )

    companion object {
        /** Saved-state keys that are not request values. */
        @JvmField
        val KEYS: Set<String> = setOf("screen_name", "next_token", "unique_key", "tab_id", "_RetainedHolder_KEY", "_RetainedHolder_KEY_ISOLATE")

        /** Whether a filter of [dataList] holds [value] under [rootKey]. */
        fun hasFilterValue(rootKey: String, value: String, dataList: List<Any?>?): Boolean =
            dataList.orEmpty().any { filter ->
                @Suppress("UNCHECKED_CAST")
                (filter as? Map<String, Any?>)?.let { extractStringValues(rootKey, it).contains(value) } ?: false
            }

        /** The value under [key] as strings: each element of a collection, or the value itself. */
        fun extractStringValues(key: String, data: Map<String, Any?>?): List<String> =
            when (val value = data?.get(key)) {
                null -> emptyList()
                is Collection<*> -> value.mapNotNull { it?.toString() }
                else -> listOf(value.toString())
            }
    }
}
