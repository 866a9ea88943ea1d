package app.constants4

import androidx.lifecycle.SavedStateHandle
import com.meltatec.feature.ably.domain.dto.component.filter.ScreenFilterEntity
import com.meltatec.feature.ably.domain.dto.component.filter.ScreenFilterGroup
import com.meltatec.util.entity.logging.Logging
import com.meltatec.util.entity.logging.plus
import com.google.common.collect.ImmutableMap
import event.LogParameter
import app.filter2.FilterSectionHeader
import app.filter2.FilterSelectionCollector
import app.filter2.FilterStateContainer
import app.camera.util.FolderActionHandler
import app.assembly.ContentRenderer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import launcher.launchOnce
import state2.ProgressTracker
import app.repository.MessageRepository
import screen.ScreenContext
import screen.ScreenViewModel
import app.tracing.SpanProvider
import tracing.toTracingContext
import viewitem.ViewItem

class ScreenFilterViewModel(
    handle: SavedStateHandle,
    private val screenRepository: MessageRepository,
    private val contentHolderMap: ImmutableMap<FilterKey, ContentRenderer<*>>,
    private val componentFilterDataMapper: FilterStateContainer,
    performanceProvider: SpanProvider,
    screenContext: ScreenContext
) : ScreenViewModel(screenContext) {

    private var logging: Logging? = null
    private val progressTracker = ProgressTracker()
    /**
     * The span starts when the view model is built and is finished only after the items are
     * published.
     */
    private val performanceTrace = performanceProvider.startSpan("FILTER")
    private val filterToken = handle.get<String>("filter_token")
    private val mutableItems = MutableStateFlow(emptyList<ViewItem<*>>())
    val items = mutableItems.asStateFlow()
    private val mutableFilterGroups = MutableStateFlow(emptyList<ScreenFilterGroup>())
    private val mutableTotalCount = MutableStateFlow(0)
    val totalCount = mutableTotalCount.asStateFlow()
    private val mutableFocusIndex = MutableStateFlow<Int?>(null)
    val focusIndex = mutableFocusIndex.asStateFlow()
    /**
     * Missing saved query gives an empty mutable map rather than null.
     */
    private val filterQueryMap = handle.get<Map<String, Any>>("filter_query")?.toMutableMap() ?: mutableMapOf()
    private val selection = MutableStateFlow(null)
    private val filterLoader = screenContext.launchOnce(performanceTrace.toTracingContext()) {
        progressTracker.withLoading {
            // A missing filter_token throws IllegalStateException("no token"), and toMap() sends a
            // snapshot of the query.
            val screenFilter = screenRepository.postMessage(
                checkNotNull(filterToken) { "no token" },
                filterQueryMap.toMap()
            )
            mutableFilterGroups.value = screenFilter.filterGroups

            // The merged analytics may be null, in which case an empty map is tracked.
            screenContext.tracker.track(
                screenFilter.logging.analytics.plus(mapOf(LogParameter.EventSourceKind.SCREEN.toParameter("FILTER"))) ?: emptyMap(),
                ablyOnlyLog = screenFilter.logging.ablyOnlyLog
            )
            logging = screenFilter.logging
            mutableTotalCount.value = screenFilter.totalCount
            val viewItems = mutableListOf<ViewItem<*>>()
            screenFilter.filterGroups.forEachIndexed { index, screenFilterGroup ->
                // Remember the list position where the focused filter group starts
                if (index == screenFilter.focusingIndex) {
                    // This is the size before this group's header is added, so focus lands on the
                    // header. For example, if groups 0 and 1 each add a header and a row, focusing
                    // group 2 stores 4.
                    componentFilterDataMapper.version = viewItems.size
                }
                // The `or` evaluates both sides, and a header is added when either title exists.
                if ((screenFilterGroup.parentTitle != null) or (screenFilterGroup.title != null)) {
                    // parentTitle shows only on a section's first group. The title goes in the
                    // title slot under a parent, otherwise in subTitle.
                    val customHolderData = FilterSectionHeader(
                        parentTitle = screenFilterGroup.parentTitle.takeIf { screenFilterGroup.isFirstInGroup },
                        title = screenFilterGroup.title.takeIf { screenFilterGroup.parentTitle != null },
                        subTitle = screenFilterGroup.title.takeIf { screenFilterGroup.parentTitle == null },
                    )
                    viewItems.add(ViewItem(FilterKey.TITLE, customHolderData))
                }
                when (val entity = screenFilterGroup.entity) {
                    is ScreenFilterEntity.Single -> {
                        viewItems.add(ViewItem(
                            itemId = FilterKey.SINGLE,
                            uiData = componentFilterDataMapper.singleStateFactory.create(entity),
                            clickAction = entity.queryName
                        ))
                    }
                    is ScreenFilterEntity.SingleTree -> {
                        viewItems.add(ViewItem(
                            itemId = FilterKey.SINGLE_TREE,
                            uiData = componentFilterDataMapper.singleTreeStateFactory.create(entity),
                            clickAction = entity.queryName
                        ))
                    }
                    is ScreenFilterEntity.Multi -> {
                        // Only the type named "MULTI_IMAGE" uses the image layout, and every other
                        // Multi uses the flow layout.
                        val filterKey = if (screenFilterGroup.type.name == "MULTI_IMAGE") {
                            FilterKey.MULTI_IMAGE
                        } else {
                            FilterKey.MULTI_FLOW
                        }
                        viewItems.add(ViewItem(
                            itemId = filterKey,
                            uiData = componentFilterDataMapper.multiStateFactory.create(
                                initSelectValues = componentFilterDataMapper.selectedTitles,
                                entity = entity,
                                onSelection = FilterSelectionCollector(componentFilterDataMapper),
                            ),
                            clickAction = entity.queryName
                        ))
                    }
                    is ScreenFilterEntity.Slide -> {
                        // Slide uses its minimum query name as the click action.
                        viewItems.add(ViewItem(
                            itemId = FilterKey.SLIDE,
                            uiData = componentFilterDataMapper.slideStateFactory.create(entity),
                            clickAction = entity.minQueryName
                        ))
                    }
                    is ScreenFilterEntity.ImageToggle -> {
                        // ImageToggle is keyed by the group's primaryKey, and a null title becomes
                        // empty.
                        viewItems.add(ViewItem(
                            itemId = FilterKey.IMAGE_TOGGLE,
                            uiData = componentFilterDataMapper.imageToggleStateFactory.create(
                                title = screenFilterGroup.title.orEmpty(),
                                entity = entity
                            ),
                            clickAction = screenFilterGroup.primaryKey
                        ))
                    }
                }
            }
            // A copy is published so the builder list is never exposed.
            mutableItems.value = viewItems.toList()
            // The focus index is set only once, so later loads keep the existing focus.
            if (mutableFocusIndex.value == null) {
                mutableFocusIndex.value = componentFilterDataMapper.version
            }
            performanceTrace.finish()
        }
    }

    init {
        // The load starts during construction, before the result handler is registered.
        filterLoader.invoke(Unit)
        screenContext.registerAimHandler(FilterResult::class, FolderActionHandler(this, 1))
    }

}
