/*
 * Returns the transformed item at the given index; an out-of-range index throws.
 */
package ably.coupon.ui

internal class ListItemMapper(private val items: List<Any?>, private val transform: Function1<Any?, Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return transform(items[index])
    }
}
