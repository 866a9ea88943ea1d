/*
 * Loads a filter screen from a repository using the saved token and the current selections. It
 * turns the returned filter groups into one flat list of typed view items, with an optional
 * section header before each group. Selections live in a mutable map seeded from the saved
 * "filter_query" entry. Each load sends the non-null selections, then publishes the total count,
 * the items and the start position of the focused group, and re-enables the apply state at its
 * end. The first load runs at construction; resetting clears the selections and reloads, and
 * applying logs an analytics event and emits the selections as the screen's result.
 */
package app.constants4

import androidx.lifecycle.SavedStateHandle
import com.meltatec.feature.ably.domain.dto.component.filter.ScreenFilterEntity
import com.meltatec.feature.ably.domain.dto.component.filter.ScreenFilterGroup
import com.meltatec.util.entity.logging.Logging
import com.meltatec.util.entity.logging.plus
import com.google.common.collect.ImmutableMap
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.filter2.FilterSectionHeader
import app.filter2.FilterSelectionCollector
import app.filter2.FilterStateContainer
import app.camera.util.FolderActionHandler
import app.assembly.ContentRenderer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import launcher.launchOnce
import app.navigation.ResultEvent
import state2.ProgressTracker
import app.repository.MessageRepository
import screen.ScreenContext
import screen.ScreenViewModel
import app.tracing.SpanProvider
import app.tracing.contextOf
import viewitem.ViewItem

class ScreenFilterViewModel internal constructor(
    handle: SavedStateHandle,
    private val screenRepository: MessageRepository,
    val contentHolders: ImmutableMap<FilterKey, ContentRenderer<*>>,
    private val componentFilterDataMapper: FilterStateContainer,
    performanceProvider: SpanProvider,
    screenContext: ScreenContext
) : ScreenViewModel(screenContext) {

    /**
     * Logging from the latest completed load; it stays null until one finishes, so an early apply
     * sends null analytics data.
     */
    private var logging: Logging? = null
    private val progressTracker = ProgressTracker()
    /**
     * A span named "FILTER" starts when the view model is built and is finished at the end of a
     * load.
     */
    val performanceTrace = performanceProvider.startSpan("FILTER")
    /**
     * Read once; if it is absent, every load stops at the checkNotNull with "no token".
     */
    private val filterToken = handle.get<String>("filter_token")
    private val mutableItems = MutableStateFlow(emptyList<ViewItem<FilterKey, *>>())
    val items = mutableItems.asStateFlow()
    private val mutableFilterGroups = MutableStateFlow(emptyList<ScreenFilterGroup>())
    private val mutableTotalCount = MutableStateFlow(0)
    val count = mutableTotalCount.asStateFlow()
    /**
     * Item-list position where the focused group starts; it stays null until the first load fills
     * it.
     */
    private val mutableFocusIndex = MutableStateFlow<Int?>(null)
    val selected = mutableFocusIndex.asStateFlow()
    private val mutableIsEnabled = MutableStateFlow(false)
    /** The apply button is enabled once a load has published the count it shows. */
    val isEnabled = mutableIsEnabled.asStateFlow()
    /**
     * Mutable copy of the saved query that callers write into directly; selectedState is a
     * separate snapshot, and this class replaces it only in onClickInitialize.
     */
    val selectedValues: MutableMap<String, Any?> = handle.get<Map<String, Any?>>("filter_query")?.toMutableMap() ?: mutableMapOf()
    val selectedState = MutableStateFlow<Map<String, Any?>>(selectedValues.toMap())
    /**
     * Runs the load in the context of the performance span; invoking it with Unit starts a load.
     */
    val refreshTrigger: (Unit) -> Unit = screenContext.launchOnce(contextOf(performanceTrace)) {
        // False while loading, so the count shown is never from an older query.
        mutableIsEnabled.value = false
        progressTracker.withLoading {
            // For example, selections {color=red, size=null} send only {color=red}; after the
            // filter, the !! sees only non-null values.
            val screenFilter = screenRepository.postMessage(
                checkNotNull(filterToken) { "no token" },
                // A null value clears its query, so it is not sent.
                selectedValues.filterValues { it != null }.mapValues { it.value!! }
            )
            mutableFilterGroups.value = screenFilter.filterGroups

            // The filter screen's view is logged with its analytics; a null merge sends an empty map.
            screenContext.tracker.tracker.trackScreenView(
                screenContext.tracker.tracker.analyticsContext.screenName.orEmpty(),
                39,
                screenFilter.logging.analytics.plus(mapOf(AnalyticsParam.SCREEN.toParameter("FILTER"))) ?: emptyMap(),
                screenFilter.logging.ablyOnlyLog
            )
            // Kept so onClickApplyOrBack can attach this load's analytics.
            logging = screenFilter.logging
            mutableTotalCount.value = screenFilter.totalCount
            val viewItems = mutableListOf<ViewItem<FilterKey, *>>()
            screenFilter.filterGroups.forEachIndexed { index, screenFilterGroup ->
                // Remember the list position where the focused filter group starts
                if (index == screenFilter.focusingIndex) {
                    // For example, with focusingIndex 2, where groups 0 and 1 each added a header
                    // and an item, version becomes 4.
                    componentFilterDataMapper.version = viewItems.size
                }
                // `or` evaluates both sides; a header is added when either title is present.
                if ((screenFilterGroup.parentTitle != null) or (screenFilterGroup.title != null)) {
                    // With a parentTitle, that parent shows only on the group's first entry and
                    // title fills the title slot; without one, title fills childTitle.
                    val customHolderData = FilterSectionHeader(
                        parentTitle = screenFilterGroup.parentTitle.takeIf { screenFilterGroup.isFirstInGroup },
                        title = screenFilterGroup.title.takeIf { screenFilterGroup.parentTitle != null },
                        childTitle = screenFilterGroup.title.takeIf { screenFilterGroup.parentTitle == null },
                    )
                    viewItems.add(ViewItem(FilterKey.TITLE, customHolderData))
                }
                when (val entity = screenFilterGroup.entity) {
                    is ScreenFilterEntity.Single -> {
                        viewItems.add(ViewItem(
                            type = FilterKey.SINGLE,
                            item = componentFilterDataMapper.singleStateFactory.create(entity),
                            key = entity.queryName
                        ))
                    }
                    is ScreenFilterEntity.SingleTree -> {
                        viewItems.add(ViewItem(
                            type = FilterKey.SINGLE_TREE,
                            item = componentFilterDataMapper.singleTreeStateFactory.create(entity),
                            key = entity.queryName
                        ))
                    }
                    is ScreenFilterEntity.Multi -> {
                        // The group type is compared by its name string; every other Multi becomes
                        // MULTI_FLOW.
                        val filterKey = if (screenFilterGroup.type.name == "MULTI_IMAGE") {
                            FilterKey.MULTI_IMAGE
                        } else {
                            FilterKey.MULTI_FLOW
                        }
                        viewItems.add(ViewItem(
                            type = filterKey,
                            item = componentFilterDataMapper.multiStateFactory.create(
                                expandedSet = componentFilterDataMapper.selectedTitles,
                                entity = entity,
                                clickMoreListener = FilterSelectionCollector(componentFilterDataMapper),
                            ),
                            key = entity.queryName
                        ))
                    }
                    is ScreenFilterEntity.Slide -> {
                        // A slider is keyed by its minimum query name.
                        viewItems.add(ViewItem(
                            type = FilterKey.SLIDE,
                            item = componentFilterDataMapper.slideStateFactory.create(entity),
                            key = entity.minQueryName
                        ))
                    }
                    is ScreenFilterEntity.ImageToggle -> {
                        // Image toggles are keyed by the group's primaryKey, and a null title
                        // becomes "".
                        viewItems.add(ViewItem(
                            type = FilterKey.IMAGE_TOGGLE,
                            item = componentFilterDataMapper.imageToggleStateFactory.create(
                                title = screenFilterGroup.title.orEmpty(),
                                entity = entity
                            ),
                            key = screenFilterGroup.primaryKey
                        ))
                    }
                }
            }
            // Publishes a copy, so the builder list is not shared with collectors.
            mutableItems.value = viewItems.toList()
            // Set only while still null, so reloads after a reset do not move the focus.
            if (mutableFocusIndex.value == null) {
                mutableFocusIndex.value = componentFilterDataMapper.version
            }
            mutableIsEnabled.value = true
            performanceTrace.finish()
        }
    }

    /**
     * Runs after the properties declared above, so refreshTrigger and the seeded selections exist
     * before the first load.
     */
    init {
        refreshTrigger.invoke(Unit)
        // Routes FilterResult aims to a FolderActionHandler built from this view model.
        screenContext.registerAimHandler(FilterResult::class, FolderActionHandler(this, 1))
    }

    /** 초기화: clears every selected filter and loads the screen again. */
    fun onClickInitialize() {
        // The map and its snapshot are both emptied, so the reload sends an empty query.
        selectedValues.clear()
        selectedState.value = emptyMap()
        refreshTrigger.invoke(Unit)
    }

    /** Applies the selected filters: the query goes back to the caller as the screen's result. */
    fun onClickApplyOrBack() {
        // Uses the logging of the last completed load, tagged with the FILTER screen parameter.
        screenContext.tracker.track(
            AnalyticsEvent.APPLY_FILTER,
            31,
            logging?.analytics.plus(mapOf(AnalyticsParam.SCREEN.toParameter("FILTER"))),
            logging?.ablyOnlyLog,
        )
        // Sends a copy, so later edits to selectedValues do not reach the receiver.
        emit(ResultEvent(selectedValues.toMap()))
    }

}
