/*
 * Fetches one action's result from the screen API, converts its components, starts a like sync for
 * each component, and returns them with the event name and logging. It returns null when the body
 * or its component list is missing.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.domain.dto.component.ComponentActionResult
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import component.convert.toComponent

class ComponentActionFetcher(
    private val repository: ComponentRepository,
    private val actionId: String
) {
    suspend fun fetch(): ComponentActionResult? {
        return repository.screenApi.componentActionResult(actionId).body()?.let { response ->
            val components =
                response.components?.mapNotNull { it.toComponent() } ?: return null
            coroutineScope {
                // Replacing the job with a new SupervisorJob detaches the sync from this scope, so
                // coroutineScope returns without waiting for it.
                launch(coroutineContext + kotlinx.coroutines.SupervisorJob()) {
                    components.forEach { repository.syncLikesForComponent(it) }
                }
            }
            ComponentActionResult(
                eventName = response.eventName,
                eventLogging = response.eventLogging,
                components = components
            )
        }
    }
}
