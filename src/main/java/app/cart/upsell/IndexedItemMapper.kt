/*
 * Returns transform applied to the item at the given index of items.
 */
package app.cart.upsell

import kotlin.jvm.internal.Lambda

class IndexedItemMapper(val items: List<*>, val transform: (Any?) -> Any?) : Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return transform(items[index])
    }
}
