package app.assembly

import viewitem.ViewItem
import com.meltatec.feature.ably.domain.dto.component.ComponentActionResult

class ComponentActionResultSuspendLambda(val state: ComponentScreenViewModel) {
    /**
     * param.first is the identity hash of the anchor item. A null result leaves the list
     * untouched.
     */
    suspend fun invokeSuspend(param: Pair<Number, ComponentActionResult?>) {
        val itemsToInsert = param.first.toInt()
        val newComponents = param.second
        if (newComponents != null) {
            with(state) {
        val res = mapper.toAdapterData(newComponents.components)
                val components = res.toMutableList()

                newComponents.eventName?.let {
                    if (components.isNotEmpty()) {
                        // When the result names an event, only the first item is rebuilt with a
                        // SearchViewModel.
                        val (type, item, componentId, key, refreshCount, _) = components[0]
                        val vm = SearchViewModel(this, it, newComponents)
                        components[0] = ViewItem(type, item, componentId, key, refreshCount, vm)
                    }
                }

                // Drop the previously inserted block before inserting the new one.
                val list = items
                val sublist = selectedRange
                if (sublist != null) {
                    // The subList end is exclusive, so a range index..index+count removes exactly
                    // the count items inserted before. For example, 3..5 removes items 3 and 4.
                    list.backingList.subList(sublist.first, sublist.last).clear()
                    selectedRange = null
                }

                // Insert right after the item whose identity hash was passed in.
                val index = list.backingList.indexOfFirst { itemsToInsert == System.identityHashCode(it) } + 1

                // With no matching item, indexOfFirst gives -1, so index is 0 and nothing is
                // inserted. The old block is removed regardless.
                if (index > 0) {
                    list.addAll(index, components)
                    val count = components.size
                    selectedRange = index..(index + count)
                }

                list.publish()
            }
        }
    }
}
