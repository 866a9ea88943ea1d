/*
 * Returns mapper's result for the item found at the given index.
 */
package app.cart.upsell

import kotlin.jvm.internal.Lambda

class DelegatingItemMapper(val mapper: ProfileInfoClickLambda, val items: List<*>) : Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return mapper.invoke(items[index])
    }
}
