/*
 * Drives a filter screen: it loads filter components for a saved token and query from the
 * repository, and publishes the components, total count and selected item as state flows.
 * Component events and clear requests change one shared mutable query map. Each change schedules a
 * debounced reload, so quick successive edits end in one repository call. Applying the filter
 * sends the current query back through a finish effect.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.filter.screen

import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.analytics.event.AnalyticsParameter
import com.meltatec.arch.performance.PerformanceProvider
import com.meltatec.arch.performance.tracingContext
import com.meltatec.arch.presentation.delegator.impl.SuspendDelegator
import com.meltatec.arch.presentation.effect.global.FinishEffect
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.feature.ably.domain.repository.ScreenRepository
import analytics.AnalyticsEvent
import com.meltatec.feature.ably.viewmodel.viewmodel.component.ComponentFilterUseCase
import com.meltatec.feature.ably.viewmodel.viewmodel.component.ComponentHolder
import com.meltatec.feature.ably.viewmodel.viewmodel.componentfilter.ComponentFilterDataMapper
import com.meltatec.feature.ably.viewmodel.viewmodel.vo.ComponentFilterVo
import com.meltatec.util.entity.logging.Logging
import com.meltatec.util.entity.logging.plus
import com.meltatec.util.kotlin.debounce
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ScreenFilterViewModel(
    handle: SavedStateHandle,
    private val screenRepository: ScreenRepository,
    componentFilterUseCase: ComponentFilterUseCase,
    val contentHolderMap: Map<ComponentType, ComponentHolder<*>>,
    private val componentFilterDataMapper: ComponentFilterDataMapper,
    performanceProvider: PerformanceProvider,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {
    private val taskDelegator = SuspendDelegator()
    /**
     * Stays null until the first load finishes, so applying before then sends no screen logging
     * data.
     */
    private var logging: Logging? = null

    val performanceTracer = performanceProvider.createTrace("FILTER")

    /**
     * When this is absent, every refresh fails with "no token" inside the delegated block.
     */
    private val filterToken: String? = handle["filter_token"]
    private val filterState = MutableStateFlow<List<ComponentFilterVo<ComponentType, *>>>(emptyList())
    val filterStateFlow = filterState.asStateFlow()

    private val totalCountState = MutableStateFlow(0)
    val totalCountFlow = totalCountState.asStateFlow()
    private val selectedItemState: MutableStateFlow<Int?> = MutableStateFlow(null)
    val selectedItemFlow = selectedItemState.asStateFlow()

    /**
     * A mutable copy of the saved query, so edits never write back into the handle; it is shared
     * by the refresher, updates, clear and apply.
     */
    private val filterQuery: MutableMap<String, Any> = handle.get<Map<String, Any>>("filter_query")?.toMutableMap() ?: mutableMapOf()

    // Debounced reload of the filter screen for the current query
    private val filterRefresher: (Unit) -> Unit =
        screenContext.debounce(500L, performanceTracer.tracingContext()) {
            runDelegated {
                val token = filterToken ?: error("no token")
                // The query is copied here, so edits made while the request is suspended do not
                // change it.
                val filter = screenRepository.screensFilter(token, filterQuery.toMap())
                val analytics = filter.logging.analytics.plus(mapOf("SCREEN" to "FILTER"))
                presentationAnalytics.track(analytics ?: emptyMap(), inhouse = filter.logging.inhouse)
                logging = filter.logging

                totalCountState.value = filter.totalCount
                filterState.value = componentFilterDataMapper.map(filter)
                // The default is set only on the first successful load; later reloads keep
                // whatever is already selected.
                if (selectedItemState.value == null) {
                    selectedItemState.value =
                        componentFilterDataMapper.defaultSelectedItem()
                }
                // Reached only when the load succeeds, because any earlier exception skips it.
                performanceTracer.stop()
            }
        }

    init {
        // This only schedules the first load; it runs after the 500 ms debounce.
        filterRefresher(Unit)
        componentFilterUseCase.events()
            .onEach {
                updateFilterQuery(it.filterQuery())
            }.launchIn(screenContext)
    }

    fun applyFilter() {
        analytics.track(
            AnalyticsEvent.APPLY_FILTER,
            31,
            (logging?.analytics).plus(mapOf(AnalyticsParameter.Key.SCREEN.pairWith("FILTER"))),
            logging?.inhouse,
        )
        // The live map is passed, not a snapshot.
        sendAction(FinishEffect(filterQuery))
    }

    fun clearFilter() {
        // This also removes keys that came from the saved state.
        filterQuery.clear()
        filterRefresher(Unit)
    }

    fun loadingState(): StateFlow<Boolean> = taskDelegator.loadingState()

    suspend fun <T> runDelegated(block: suspend () -> T): T = taskDelegator.delegate(block)

    fun updateFilterQuery(filterQueryMap: Map<String, Any>) {
        // New keys overwrite existing ones: {color=red} plus {color=blue, size=M} gives
        // {color=blue, size=M}.
        filterQuery.putAll(filterQueryMap)
        filterRefresher(Unit)
    }
}
