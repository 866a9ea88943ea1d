/*
 * Turns a list index into a content-type key by applying normalizedContentType to the item at that
 * index.
 */
package app.cart.upsell

class IndexedItemMapper2(
    private val items: List<Any?>,
    private val normalizedContentType: Function1<Any?, Any?>,
) : Function1<Int, Any?> {

    override public operator fun invoke(index: Int): Any? {
        return this.normalizedContentType(this.items[index])
    }
}
