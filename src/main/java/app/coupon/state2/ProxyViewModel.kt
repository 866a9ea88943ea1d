package app.coupon.state2

import app.assembly.ComponentState
import app.repository.MessageRepository
import app.util.observable.ObservableList
import viewitem.ViewItem
import com.meltatec.feature.ably.domain.dto.component.item.ProxyBody
import com.meltatec.feature.ably.domain.dto.component.item.ProxySkeletonType
import component.presentation.ComponentStateMapper
import kotlinx.coroutines.launch
import screen.ScreenContext
import state2.ProgressTracker

class ProxyViewModel constructor(
    val body: ProxyBody,
    val screenRepository: MessageRepository,
    val mapper: ComponentStateMapper,
    screenContext: ScreenContext,
) {
    val loader = ProgressTracker()

    /**
     * Used when the body gives no skeleton type.
     */
    val skeletonType = body.skeletonType ?: ProxySkeletonType.GOODS_CAROUSEL

    val componentsState = ObservableList<ViewItem<ComponentState, *>>(emptyList())

    val components = componentsState.flow

    init {
        // Loading runs in the screen scope and starts on construction.
        screenContext.launch {
            loader.withLoading {
                // A null message ends the loading block early, so the list stays empty.
                val result = screenRepository.readMessage(body.url) ?: return@withLoading
                val items = mapper.transformItems(result.components)
                componentsState.addAll(items)
                // Items are appended first and publish is called once afterwards.
                componentsState.publish()
            }
        }
    }

    interface ProxyViewModelFactory {
        fun create(body: ProxyBody): ProxyViewModel
    }
}
