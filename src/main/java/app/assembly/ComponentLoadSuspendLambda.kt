/*
 * Loads one page of a component screen inside the screen's performance trace. The repository is
 * asked for components by screen name, initial-load flag and page token, and the result is mapped
 * to view items. The page's view event is tracked before the items reach the shared list. One
 * response can hold its view event parameters back in pendingViewEventParams, and the next
 * response merges them, so the order of loads matters. load returns true once a response carries
 * no next token.
 */
package app.assembly

import analytics3.ChannelBits
import android.util.Base64
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.paging.PagingState
import screen.ScreenContext
import analytics.Analytics
import viewitem.ViewItem
import app.tracing.PerformanceTracer

class ComponentLoadSuspendLambda(
    val state: ComponentScreenViewModel,
    val pageViewDelegate: ScreenContext
) {
    /**
     * An explicit token is used for the request; a null token falls back to the one stored in
     * nextTokenFlow.
     */
    suspend fun load(nextToken: String?): Boolean {
        val div = withContext(PerformanceTracer.contextOf(state.performanceLazy.value)) {
            // The initial-load state is read again after the request, to decide whether the list
            // is cleared.
            val expression = state.getEvents().value == PagingState.InitialLoadingState
            val screenName = state.screenNameFlow.value
            val pathname = nextToken ?: (state.nextTokenFlow.value)
            val uniqueKey = state.uniqueKeyFlow.value
            val componentList =
                state.screenRepository.createMessage(
                    screenName,
                    expression,
                    pathname,
                    state.analyticsParams,
                    uniqueKey,
                    pageViewDelegate,
                )

            val uiState = PerformanceTracer.trace("ComponentDataMapper.toAdapterData", "resource") {
                state.mapper.transformItems(componentList.components) as List<ViewItem<BannerType, *>>
            }

            // Hand the loaded item to a pending filter selection waiting for its component.
            state.activeFilterSelection?.let { selection ->
                uiState.firstOrNull { it.componentId == selection.componentId }?.let { asyncChild ->
                    selection.callback.invoke(asyncChild)
                    // Clearing the selection keeps its callback from running again for a later
                    // page.
                    state.activeFilterSelection = null
                }
            }

            val trackingData = state.screenContext.tracker

            val publication = componentList.title

            // A null or blank title leaves the search keyword as it was.
            if (!publication.isNullOrBlank()) {
                componentList.title?.let { title ->
                    state.searchKeywordState.value = title
                }
            }
            val tracker = componentList.viewEventChannels
            // Falls back to 39 when the response lists no view event channels.
            val eventType = tracker?.takeIf { it.isNotEmpty() }?.let { factory ->

                ChannelBits.fromChannels(factory)
            } ?: 39
            val publishedDate = state.pendingViewEventParams
            // Only a response that asks to defer, with nothing already pending, is stored; when
            // parameters are pending, the merge branch runs instead, even if this response also
            // asks to defer.
            val isDeferred = componentList.shouldDeferViewEvent && publishedDate == null

            if (isDeferred) {
                state.pendingViewEventParams = ComponentScreenViewModel.PendingViewEventParams(
                    channels = eventType,
                    analyticsParams = componentList.viewEventLogging?.analytics,
                    viewEventAnalyticsParams = componentList.logging?.analytics,
                    ablyOnlyLogParams = componentList.viewEventLogging?.ablyOnlyLog,
                    ablyOnlyLogAggregationParams = componentList.logging?.ablyOnlyLog
                )
            } else if (publishedDate != null) {
                // Pending parameters are consumed once. Each merged map uses map plus, so keys
                // from this response replace deferred ones: deferred {a=1, b=2} and current {b=3}
                // give {a=1, b=3}, and a missing side leaves the other unchanged. The channels
                // come from this response, not from the stored ones.
                state.pendingViewEventParams = null

                // Deferred parameters are merged with the current response before tracking.
                trackingData.track(
                    channels = eventType,
                    analyticsParams = publishedDate.let { params ->
                        params.analyticsParams?.let { base ->
                            componentList.viewEventLogging?.analytics?.let { override ->
                                base + override
                            } ?: base
                        } ?: componentList.viewEventLogging?.analytics
                    },
                    viewEventAnalyticsParamsOverride = publishedDate.let { params ->
                        params.viewEventAnalyticsParams?.let { base ->
                            componentList.logging?.analytics?.let { override ->
                                base + override
                            } ?: base
                        } ?: componentList.logging?.analytics
                    },
                    ablyOnlyLogParams = publishedDate.let { params ->
                        params.ablyOnlyLogParams?.let { base ->
                            componentList.viewEventLogging?.ablyOnlyLog?.let { override ->
                                base + override
                            } ?: base
                        } ?: componentList.viewEventLogging?.ablyOnlyLog
                    },
                    ablyOnlyLogAggregationParamsOverride = publishedDate.let { params ->
                        params.ablyOnlyLogAggregationParams?.let { base ->
                            componentList.logging?.ablyOnlyLog?.let { override ->
                                base + override
                            } ?: base
                        } ?: componentList.logging?.ablyOnlyLog
                    }
                )
            } else {
                // With nothing pending and nothing deferred, the response's own parameters are
                // tracked as they are.
                trackingData.track(
                    eventType,
                    componentList.viewEventLogging?.analytics,
                    componentList.logging?.analytics,
                    componentList.viewEventLogging?.ablyOnlyLog,
                    componentList.logging?.ablyOnlyLog
                )
            }
            val delegate = state.items
            // An initial load replaces the list; later pages are appended after the existing
            // items.
            if (state.getEvents().value == PagingState.InitialLoadingState) {
                delegate.clear()
            }
            delegate.addAll(uiState)
            // Publishing once, after both the clear and the add, gives observers a single update
            // per page.
            delegate.publish()
            if (state.environmentVariableProvider.isBackendEnabled()) {
                try {
                    // A null token decodes as an empty string. Malformed
                    // input throws IllegalArgumentException, and the raw token is logged instead.
                    val defaultValue = Base64.decode(componentList.nextToken ?: "", Base64.DEFAULT)
                    val zero = defaultValue?.let { String(it, Charsets.UTF_8) }
                    Timber.tag("#BACKEND").i("Decoded next_token $zero")
                } catch (e: IllegalArgumentException) {
                    Timber.tag("#BACKEND").i("Raw next_token ${componentList.nextToken}")
                }
            }
            val loader = state.listState
            val description = componentList.nextToken
            val defaultResult = description ?: ""
            // A missing token is stored as an empty string, while the return value below still
            // reports whether it was null.
            loader.value = defaultResult
            val span = state.performanceLazy.value
            // The span is finished only after the page is published.
            span.finish()
            componentList.nextToken == null
        }
        return div
    }

}

/**
 * Logs the screen's view event on [channels], once its page is on screen: the response's logging
 * becomes the screen's default parameters (sent with every later event), then the view is tracked
 * with the view event's own.
 */
private fun Analytics.track(
    channels: Int,
    analyticsParams: Map<String, Any?>?,
    viewEventAnalyticsParamsOverride: Map<String, Any?>?,
    ablyOnlyLogParams: Map<String, Any?>?,
    ablyOnlyLogAggregationParamsOverride: Map<String, Any?>?,
) = whenShown {
    tracker.setDefaultParams(viewEventAnalyticsParamsOverride, ablyOnlyLogAggregationParamsOverride)
    // A missing screen name is sent as an empty string.
    tracker.trackScreenView(tracker.analyticsContext.screenName.orEmpty(), channels, analyticsParams, ablyOnlyLogParams)
}
