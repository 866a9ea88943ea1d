/*
 * Fetches one component from the screen repository using the owner's current screen name and next
 * token, then maps it to view items and swaps them into the list that holds the matched entry.
 * Proxy entries are edited inside the proxy's own list at the proxy index; others are edited in
 * the owner's items at the top-level index.
 */
package app.assembly

import viewitem.ViewItem
import app.util.observable.ObservableList
import com.meltatec.feature.ably.domain.dto.component.Component
import app.coupon.state2.ProxyViewModel

/**
 * Reloads a single component and replaces the items matching [predicate] with the reloaded
 * items, either inside the proxy state that holds them or in the screen's own list.
 */
class ComponentLoadInsertJob(
    private val owner: ComponentScreenViewModel,
    private val componentId: Long,
    private val params: Map<String, Any>,
    private val predicate: ItemIdMatcher,
) {
    suspend operator fun invoke() {
        val repository = owner.screenRepository
        val screenName = owner.screenNameFlow.value
        val unhandledItem = owner.nextTokenFlow.value
        // If the repository finds no component, it returns without changing any list.
        val component: Component<*, *, *, *> =
            repository.searchMessage(
                screenName, componentId,
                unhandledItem, params,
            ) ?: return
        val mapper = owner.mapper
        val allItem = listOf(component)
        val arrayList = mapper.transformItems(allItem) as List<ViewItem<BannerType, *>>
        // The result is a triple: the matched item, its index in the owner's items, and its index
        // inside the proxy list. If nothing matches, nothing changes.
        val matchResult = owner.findFirstMatchingEntry(predicate) ?: return

        val item0 = matchResult.first
        val index = matchResult.second
        val proxyIndex = matchResult.third
        when (item0.type) {
            BannerType.Proxy -> {
                val items = (item0.item as ProxyViewModel).componentsState as ObservableList<ViewItem<*, *>>
                items.removeAll(predicate)
                items.addAll(proxyIndex, arrayList)
                // Each branch removes every item the predicate matches, inserts the new items, and
                // only then publishes the list.
                items.publish()
            }
            else -> {
                val items = owner.items
                items.removeAll(predicate)
                items.addAll(index, arrayList)
                items.publish()
            }
        }
    }
}
