/*
 * Loads one page of a screen's components from the screen API, turns the raw JSON into a
 * ComponentList and returns it. The API call and the parsing each run inside their own
 * PerformanceTracer span. The body text is read once and shared between parsing and caching. After
 * parsing, work launched on the caller's scope syncs likes per component and caches the raw
 * response.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.dao.section.ResponseComponentList
import com.meltatec.feature.ably.domain.dto.component.ComponentList
import com.google.gson.reflect.TypeToken
import component.convert.toComponent
import component.convert.NullSkippingMap
import app.json.JsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.tracing.PerformanceTracer
import app.tracing.SpanContextElement

suspend fun fetchComponentList(
    scope: CoroutineScope,
    repo: ComponentRepository,
    screenId: String,
    nextToken: String?,
    filterQueryMap: Map<String, Any?>,
    componentListKey: String,
    refresh: Boolean,
): ComponentList {
    val body = PerformanceTracer.trace("screens", "resource.api") {
        // The current tracing span, when the context carries one, is tagged with the paging token
        // and filters; with no span element the tag is skipped.
        val spanContextElement = kotlin.coroutines.coroutineContext[SpanContextElement.KEY]
        spanContextElement?.span?.putMeta(
            "nextToken:$nextToken filterQueryMap:${filterQueryMap}",
            "apiMeta",
        )
        repo.screenApi.screens(
            name = screenId,
            nextToken = nextToken,
            filterQueryMap = NullSkippingMap(filterQueryMap),
        )
    }
    // Kept as a string so the parse below and the cache write at the end use the same text.
    val bodyString = body.string()
    val component = PerformanceTracer.trace("ResponseComponentList.toEntity", "resource") {
        val type = object : TypeToken<ResponseComponentList>() {}.type
        val responseComponentList = JsonUtils.fromJsonString(bodyString, type) as ResponseComponentList
        // Components that toComponent maps to null are dropped, and a missing shouldDeferViewEvent
        // becomes false.
        ComponentList(
            title = responseComponentList.title,
            screenName = responseComponentList.screenName,
            viewEventChannels = responseComponentList.viewEventChannels,
            logging = responseComponentList.logging,
            viewEventLogging = responseComponentList.viewEventLogging,
            components = responseComponentList.components.mapNotNull { data ->
                data.toComponent()
            },
            nextToken = responseComponentList.nextToken,
            shouldDeferViewEvent = responseComponentList.shouldDeferViewEvent ?: false,
        )
    }

    // Runs alongside the caller once the result is ready. Each child gets its own SupervisorJob,
    // so one failing does not cancel the other.
    scope.launch(repo.coroutineContexts.errorContext) {
        // 각 컴포넌트 상태 동기화
        launch(coroutineContext + kotlinx.coroutines.SupervisorJob()) {
            component.components.forEach { component ->
                repo.syncLikesForComponent(component)
            }
        }

        // 가져온 response 값들을 local cache에 저장
        launch(coroutineContext + kotlinx.coroutines.SupervisorJob()) {
            // A missing cached count counts as 0, so a first fetch stores 1 and a key cached at 2
            // stores 3.
            val fetchCount = (repo.componentListQuery.getCachedValue(componentListKey) ?: 0) + 1
            repo.fetchCount = fetchCount
            // The key, the fetch count and the raw response text, in that order.
            repo.componentListQuery.requestComponentList(
                componentListKey,
                fetchCount,
                bodyString,
            )
        }
    }

    return component
}
