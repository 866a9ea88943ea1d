/*
 * Loads a proxied section's components once, at construction, and exposes them as a flow of view
 * items. The fetch runs in the screen's scope inside the loader's withLoading. The components are
 * read from the body's URL and transformed by the mapper. The factory builds one instance per
 * ProxyBody.
 */
package app.coupon.state2

import app.assembly.BannerType
import app.assembly.ItemListTransformer
import app.repository.MessageRepository
import app.util.observable.ObservableList
import viewitem.ViewItem
import com.meltatec.feature.ably.domain.dto.component.item.ProxyBody
import com.meltatec.feature.ably.domain.dto.component.item.ProxySkeletonType
import kotlinx.coroutines.launch
import screen.ScreenContext
import state2.ProgressTracker

class ProxyViewModel constructor(
    val body: ProxyBody,
    val screenRepository: MessageRepository,
    val mapper: ItemListTransformer,
    screenContext: ScreenContext,
) {
    val loader = ProgressTracker()

    /**
     * When the body gives no skeleton type, the goods carousel skeleton is used.
     */
    val skeletonType = body.skeletonType ?: ProxySkeletonType.GOODS_CAROUSEL

    val componentsState = ObservableList<ViewItem<BannerType, *>>(emptyList())

    val components = componentsState.flow

    init {
        screenContext.launch {
            loader.withLoading {
                // A null result ends the load early and leaves the component list empty.
                val result = screenRepository.readMessage(body.url) ?: return@withLoading
                // The cast is unchecked, so element types are not verified here.
                @Suppress("UNCHECKED_CAST")
                val items = mapper.transformItems(result.components) as List<ViewItem<BannerType, *>>
                // All items are added first and then published in one step.
                componentsState.addAll(items)
                componentsState.publish()
            }
        }
    }

    interface ProxyViewModelFactory {
        fun create(body: ProxyBody): ProxyViewModel
    }
}
