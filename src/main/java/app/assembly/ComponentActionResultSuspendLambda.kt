/*
 * Replaces the block of items that the last component action inserted with this action's newly
 * mapped components, placed right after the item whose identity hash was passed in, then publishes
 * the list; selectedRange carries the inserted block from one call to the next.
 */
package app.assembly

import viewitem.ViewItem
import com.meltatec.feature.ably.domain.dto.component.ComponentActionResult

class ComponentActionResultSuspendLambda(val state: ComponentScreenViewModel) {
    suspend fun invokeSuspend(param: Pair<Number, ComponentActionResult?>) {
        val itemsToInsert = param.first.toInt()
        val newComponents = param.second
        if (newComponents != null) {
            with(state) {
                val res = mapper.transformItems(newComponents.components) as List<ViewItem<BannerType, *>>
                val components = res.toMutableList()

                newComponents.eventName?.let {
                    if (components.isNotEmpty()) {
                        val first = components[0] as ViewItem<BannerType, Any>
                        val vm = ComponentActionLogger(this, it, newComponents) as () -> Unit
                        // When the result has an event name, the first item is rebuilt with the
                        // same fields plus a callback built from that event name and the result.
                        components[0] = ViewItem(first.type, first.item, first.componentId, first.key, first.refreshCount, vm)
                    }
                }

                // Drop the previously inserted block before inserting the new one.
                val list = items
                val sublist = selectedRange
                if (sublist != null) {
                    list.items.subList(sublist.first, sublist.last).clear()
                    selectedRange = null
                }

                // Insert right after the item whose identity hash was passed in.
                val index = list.items.indexOfFirst { itemsToInsert == System.identityHashCode(it) } + 1

                // If no item matches, the index is -1 + 1 = 0, so nothing is inserted, although
                // the old block has already been removed and the list is still published.
                if (index > 0) {
                    list.addAll(index, components)
                    val count = components.size
                    // The range end is exclusive for the later subList call: 3 items at index 5
                    // give 5..8, and subList(5, 8) then clears exactly those three.
                    selectedRange = index..(index + count)
                }

                list.publish()
            }
        }
    }
}
