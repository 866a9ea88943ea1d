package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.domain.dto.component.Component
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import component.convert.toComponent
import component.convert.NullSkippingMap

class ComponentFetcher(
    private val repository: ComponentRepository,
) {
    suspend fun fetch(
        screenId: String,
        firstIndex: Long,
        count: String?,
        params: Map<String, Any?>,
    ): Component<*, *, *, *>? {
        val response = repository.screenApi.component(
            screenId,
            firstIndex,
            count,
            NullSkippingMap(params),
        )

        // When the mapper gives null, fetch returns null and no like sync runs.
        val component = response.toComponent() ?: return null

        // The scope waits for the like state of the component to be synced before returning
        coroutineScope {
            // This runs in the caller's context plus kotlinx.coroutines.SupervisorJob(), and coroutineScope returns only
            // after it finishes.
            launch(coroutineContext + kotlinx.coroutines.SupervisorJob()) {
                repository.syncLikesForComponent(component)
            }
        }

        return component

    }

}
