/*
 * Applies transform to the item at index; an index out of range throws.
 */
package app.coupon.ui

class IndexedItemLambda(
    val items: List<Any?>,
    val transform: (Any?) -> Any?,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = transform(items[index])
}
